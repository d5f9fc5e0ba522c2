// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
	public static final int SLOT_OFFHAND = 40;
	private final ItemStack[] slots = new ItemStack[41];
	public int f_35977_;
	public final Player f_35978_;
	public Inventory(Player player) { this.f_35978_ = player; java.util.Arrays.fill(slots, ItemStack.f_41583_); }
	public int m_6643_() { return slots.length; }
	public ItemStack m_8020_(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.f_41583_; }
	public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
	public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? slots[f_35977_] : ItemStack.f_41583_; }
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) return false;
		int before = stack.m_41613_();
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
			// Merging tries the selected slot, then slots 0 to 35; Minecraft also tries the
			// offhand slot 40 right after the selected one.
			for (int i = pass == 0 ? -1 : 0; i < 36 && !stack.m_41619_(); i++) {
				int slot = i < 0 ? f_35977_ : i;
				ItemStack there = slots[slot];
				if (pass == 0 ? there.m_41619_() || !ItemStack.m_150942_(there, stack) : !there.m_41619_()) continue;
				int max = Math.min(stack.m_41741_(), 64);
				if (pass == 1) {
					slots[slot] = stack.m_41620_(Math.min(stack.m_41613_(), max));
				} else {
					int moved = Math.min(stack.m_41613_(), max - there.m_41613_());
					if (moved > 0) { there.m_41769_(moved); stack.m_41774_(moved); }
				}
			}
		}
		if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) { stack.m_41764_(0); return true; }
		return stack.m_41613_() < before;
	}
}
