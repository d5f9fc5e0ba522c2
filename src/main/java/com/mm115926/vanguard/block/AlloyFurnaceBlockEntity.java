/*
 * Runs a single-input smelter that burns fuel. Each server tick it looks up the smelting recipe
 * for the input slot and checks that the result fits in the output. It then lights fuel through
 * the shared refuel step and advances a cook counter until the recipe's time is reached. Counters
 * 0 and 1 hold the burn left and the burn total, both written by refuel. Counters 2 and 3 hold
 * cook progress and its total, and the menu reads all four through value.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.menu.AlloyFurnaceMenu;
import com.mm115926.vanguard.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

public class AlloyFurnaceBlockEntity extends MachineBlockEntity {
    /**
     * Slot indices and counter indices are separate sets of constants that happen to share values;
     * counter 1, the burn total, has no name here because only refuel writes it.
     */
    private static final int IN = 0, FUEL = 1, OUT = 2, BURN = 0, COOK = 2, COOK_TOTAL = 3;

    public AlloyFurnaceBlockEntity(BlockPos pos, BlockState state) {
        // The output only takes what the furnace itself puts there.
        super(ModBlockEntities.ALLOY_FURNACE.get(), pos, state, AlloyFurnaceMenu::new, new Items(3, (slot, stack) ->
                slot == IN || slot == FUEL && ForgeHooks.getBurnTime(stack, null) > 0), null, 4);
    }

    @Override
    protected void serverTick() {
        if (counters[BURN] > 0) counters[BURN]--;
        SmeltingRecipe recipe = f_58857_.m_7465_().m_44015_(RecipeType.f_44108_,
                new SimpleContainer(items.getStackInSlot(IN)), f_58857_).orElse(null);
        ItemStack result = recipe == null ? ItemStack.f_41583_ : recipe.m_8043_(f_58857_.m_9598_());
        ItemStack out = items.getStackInSlot(OUT);
        // Example: an output of 63 with a one-item result and a stack limit of 64 fits, while 64
        // does not. An empty result never fits.
        boolean fits = !result.m_41619_() && (out.m_41619_() || ItemStack.m_150942_(out, result)
                && out.m_41613_() + result.m_41613_() <= out.m_41741_());
        // Fuel is lit only when there is something to cook, so none burns for nothing.
        if (fits) refuel(FUEL);
        // Progress is reset whenever fuel runs out or the output is blocked, so an interrupted
        // item starts over from zero.
        if (counters[BURN] == 0 || !fits) {
            counters[COOK] = 0;
            return;
        }
        counters[COOK_TOTAL] = recipe.m_43753_();
        if (++counters[COOK] < counters[COOK_TOTAL]) return;
        counters[COOK] = 0;
        items.extractItem(IN, 1, false);
        // The new output count is the existing count plus the result's count, so an empty output
        // (count 0) simply receives the result.
        items.setStackInSlot(OUT, result.m_255036_(out.m_41613_() + result.m_41613_()));
    }
}
