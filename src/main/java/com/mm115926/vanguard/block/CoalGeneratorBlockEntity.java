/*
 * Burns fuel from its single slot to fill an energy buffer at a fixed rate per tick and offers up
 * to 1,000 FE a tick to its neighbours. Counters 0 and 1 hold the burn left and the burn total,
 * both written by the shared refuel.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.menu.CoalGeneratorMenu;
import com.mm115926.vanguard.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

public class CoalGeneratorBlockEntity extends MachineBlockEntity {
    /** The gui.mechavanguard.generator_rate text states it. */
    private static final int RATE = 40;

    public CoalGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COAL_GENERATOR.get(), pos, state, CoalGeneratorMenu::new,
                new Items(1, (slot, stack) -> ForgeHooks.getBurnTime(stack, null) > 0), new Energy(50_000, 0, 1_000), 2);
    }

    @Override
    protected void serverTick() {
        // Fuel is lit only while the buffer has room, so none burns for nothing.
        if (energy.getEnergyStored() < energy.getMaxEnergyStored()) refuel(0);
        // Example: an item with 1,600 burn ticks yields up to 64,000 FE at 40 per tick, but set
        // caps the store at its 50,000 capacity.
        if (counters[0] > 0) {
            counters[0]--;
            energy.set(energy.getEnergyStored() + RATE);
        }
        // The 1,000 limit applies to each neighbour separately.
        push(1_000);
    }
}
