// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;
import java.util.*;
public record IntArrayTag(int[] data) implements Tag {
	public int[] m_128648_() { return data; }
	public Tag m_6426_() { return new IntArrayTag(data.clone()); }
	public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }
	public int hashCode() { return Arrays.hashCode(data); }
}
