// Stand-in for Forge 47.
package net.minecraftforge.items;
import net.minecraft.world.item.*;
public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}
