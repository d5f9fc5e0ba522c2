// Stand-in for Minecraft 1.20.1.
package net.minecraft.network;
import java.util.*;
import net.minecraft.core.*;
/**
 * Queues whole ints, not bytes; positions take three ints, not one long.
 */
public class FriendlyByteBuf {
	private ArrayDeque<Integer> data = new ArrayDeque<>();
	public FriendlyByteBuf m_130130_(int v) { data.add(v); return this; }
	public int m_130242_() { return data.remove(); }
	public FriendlyByteBuf m_130064_(BlockPos p) { return m_130130_(p.m_123341_()).m_130130_(p.m_123342_()).m_130130_(p.m_123343_()); }
	public BlockPos m_130135_() { return new BlockPos(m_130242_(), m_130242_(), m_130242_()); }
	public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
	public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
}
