/*
 * Raises a part's tier by one using alloy plates, power cores and energy. Each tick it computes
 * the next tier and checks that there are 4 plates and 1 core per step. It then pays that tick's
 * share of the energy cost. After 100 paid ticks it consumes the materials and puts a re-tiered
 * copy of the part back. value exposes the progress, the fixed total and the current costs to the
 * screen.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.menu.UpgradeBenchMenu;
import com.mm115926.vanguard.registry.ModBlockEntities;
import com.mm115926.vanguard.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class UpgradeBenchBlockEntity extends MachineBlockEntity {
    private static final int PART = 0, PLATES = 1, CORES = 2, TICKS = 100, ENERGY_PER_TIER = 20_000;

    public UpgradeBenchBlockEntity(BlockPos pos, BlockState state) {
        // Counter 0 is the progress; value 1, the total, is fixed.
        super(ModBlockEntities.UPGRADE_BENCH.get(), pos, state, UpgradeBenchMenu::new,
                new Items(3, (slot, stack) -> switch (slot) {
                    case PART -> stack.m_41720_() instanceof PartItem;
                    case PLATES -> stack.m_150930_(ModItems.ALLOY_PLATE.get());
                    default -> stack.m_150930_(ModItems.POWER_CORE.get());
                }), new Energy(100_000, 2_000, 0), 2);
    }

    /** The next tier's multiple of the base cost; 0 without a part to raise. */
    private int step() {
        ItemStack part = items.getStackInSlot(PART);
        int tier = PartItem.getTier(part);
        // Non-part items and parts already at tier 3 give 0, which halts the work.
        return part.m_41720_() instanceof PartItem && tier < 3 ? tier + 1 : 0;
    }

    @Override
    protected void serverTick() {
        int step = step();
        // Missing materials reset the progress, unlike missing energy, which only pauses it.
        if (step == 0 || items.getStackInSlot(PLATES).m_41613_() < 4 * step || items.getStackInSlot(CORES).m_41613_() < step) {
            counters[0] = 0;
            return;
        }
        // The FE is drawn a share each tick; without it the work waits rather than resets.
        int share = ENERGY_PER_TIER * step / TICKS;
        if (energy.getEnergyStored() < share) return;
        energy.set(energy.getEnergyStored() - share);
        if (++counters[0] < TICKS) return;
        counters[0] = 0;
        items.extractItem(PLATES, 4 * step, false);
        items.extractItem(CORES, step, false);
        // The tier is written on a copy that is then set back, so the stack is replaced rather
        // than changed in place.
        ItemStack part = items.getStackInSlot(PART).m_41777_();
        PartItem.setTier(part, step);
        items.setStackInSlot(PART, part);
    }

    @Override
    public int value(int i) {
        // Indices 0 to 3 are progress, total, stored FE and capacity. Indices 4 to 6 are the
        // plates, cores and FE the next tier needs, all 0 when there is no part to raise.
        return switch (i) {
            case 1 -> TICKS;
            case 4 -> 4 * step();
            case 5 -> step();
            case 6 -> ENERGY_PER_TIER * step();
            default -> super.value(i);
        };
    }
}
