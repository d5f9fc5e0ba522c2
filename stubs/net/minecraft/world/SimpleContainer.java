// Stand-in for Minecraft 1.20.1.
package net.minecraft.world;
import net.minecraft.world.item.*;
public record SimpleContainer(ItemStack... items) implements Container {
	public int m_6643_() { return items.length; }
	public ItemStack m_8020_(int slot) { return slot < items.length ? items[slot] : ItemStack.f_41583_; }
	/**
	 * Unlike the game, no count clamp or change notice.
	 */
	public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
}
