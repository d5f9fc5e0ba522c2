// Stand-in for Forge 47.
package net.minecraftforge.items;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
/**
 * Does not override remove or mayPickup, which Forge routes through extractItem on the handler.
 */
public class SlotItemHandler extends Slot {
	private IItemHandler itemHandler;
	private int index;
	public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
		super(new SimpleContainer(), index, x, y);
		this.itemHandler = itemHandler;
		this.index = index;
	}
	public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }
	public IItemHandler getItemHandler() { return itemHandler; }
	public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); m_6654_(); }
	public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }
	public int m_6641_() { return itemHandler.getSlotLimit(index); }
}
