// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Slot {
	private Container container;
	private int slot;
	public final int f_40220_, f_40221_;
	public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; f_40220_ = x; f_40221_ = y; }
	public ItemStack m_7993_() { return container.m_8020_(slot); }
	public boolean m_6657_() { return !m_7993_().m_41619_(); }
	public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); }
	/**
	 * Empty, so the container is never marked changed as Minecraft's slot does.
	 */
	public void m_6654_() {}
	public int getSlotIndex() { return slot; }
	public boolean m_5857_(ItemStack stack) { return true; }
	public int m_6641_() { return 64; }
	public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
	public boolean m_6659_() { return true; }
}
