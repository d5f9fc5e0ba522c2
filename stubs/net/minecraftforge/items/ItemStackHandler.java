// Stand-in for Forge 47.
package net.minecraftforge.items;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;
	public ItemStackHandler(int size) { setSize(size); }
	public void setSize(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public int getSlotLimit(int slot) { return 64; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onContentsChanged(int slot) {}
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		ItemStack here = stacks.get(slot);
		int n = Math.min(Math.min(getSlotLimit(slot), stack.m_41741_()) - here.m_41613_(), stack.m_41613_());
		if (n <= 0 || !isItemValid(slot, stack) || !here.m_41619_() && !ItemStack.m_150942_(stack, here)) return stack;
		if (!simulate) setStackInSlot(slot, stack.m_255036_(here.m_41613_() + n));
		return stack.m_255036_(stack.m_41613_() - n);
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack here = stacks.get(slot);
		int n = Math.min(amount, Math.min(here.m_41613_(), here.m_41741_()));
		if (n > 0 && !simulate) setStackInSlot(slot, here.m_255036_(here.m_41613_() - n));
		return here.m_255036_(n);
	}
	public CompoundTag serializeNBT() {
		ListTag items = new ListTag();
		for (int i = 0; i < stacks.size(); i++) if (!stacks.get(i).m_41619_()) { CompoundTag item = new CompoundTag(); item.m_128405_("Slot", i); items.add(stacks.get(i).m_41739_(item)); }
		CompoundTag tag = new CompoundTag(); tag.m_128365_("Items", items); tag.m_128405_("Size", stacks.size()); return tag;
	}
	public void deserializeNBT(CompoundTag tag) {
		setSize(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size());
		// Only the upper slot bound is checked, so a negative slot throws; Forge skips such
		// entries and calls onLoad afterwards.
		for (Tag t : tag.m_128437_("Items", 10)) if (t instanceof CompoundTag item && item.m_128451_("Slot") < stacks.size()) stacks.set(item.m_128451_("Slot"), ItemStack.m_41712_(item));
	}
}
