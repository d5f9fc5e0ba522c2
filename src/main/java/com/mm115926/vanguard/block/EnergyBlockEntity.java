/*
 * One block entity type serves four energy devices, chosen by the block's kind: solar, battery,
 * pad and creative. The constructor sets capacity and transfer limits per kind, and serverTick and
 * value branch on the same kind. The solar panel generates energy, the battery only passes energy
 * on, and the pad feeds mechas standing on it. The creative source is refilled every tick. value
 * extends the base layout with a per-kind rate or cell count for the screen.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.menu.EnergyMenu;
import com.mm115926.vanguard.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class EnergyBlockEntity extends MachineBlockEntity {
    /**
     * The battery holds CELLS × CELL = 1,000,000 FE, so the screen shows full cells out of 10.
     */
    private static final int SOLAR_PEAK = 20, CELLS = 10, CELL = 100_000, PAD_RATE = 2_000, OUTPUT = 10_000;
    /** FE made (solar) or given (pad) last tick. */
    private int rate;

    public EnergyBlockEntity(BlockPos pos, BlockState state) {
        // Producers only give; the pad only takes; the battery does both.
        super(ModBlockEntities.ENERGY.get(), pos, state, EnergyMenu::new, new Items(0, null),
                switch (((MachineBlock) state.m_60734_()).kind()) {
                    case SOLAR -> new Energy(10_000, 0, OUTPUT);
                    case BATTERY -> new Energy(CELLS * CELL, OUTPUT, OUTPUT);
                    case PAD -> new Energy(100_000, OUTPUT, 0);
                    case CREATIVE -> new Energy(1_000_000, 0, 1_000_000);
                }, 0);
    }

    public EnergyMenu.Kind kind() { return ((MachineBlock) m_58900_().m_60734_()).kind(); }

    @Override
    protected void serverTick() {
        switch (kind()) {
            case SOLAR -> {
                // The panel makes SOLAR_PEAK (20 FE) when both world checks hold and 0 otherwise;
                // rate keeps that figure for the screen.
                rate = f_58857_.m_46461_() && f_58857_.m_45527_(f_58858_.m_7494_()) ? SOLAR_PEAK : 0;
                energy.set(energy.getEnergyStored() + rate);
                push(OUTPUT);
            }
            case BATTERY -> push(OUTPUT);
            case PAD -> {
                // The search box covers only the one-block space directly above the pad.
                int x = f_58858_.m_123341_(), y = f_58858_.m_123342_(), z = f_58858_.m_123343_();
                rate = 0;
                // Each mecha is offered whatever is left of min(PAD_RATE, stored) after earlier
                // mechas, because the store drops only after the loop. Example: with 1,500 stored,
                // if the first mecha takes 1,000, the next is offered 500.
                for (MechaEntity mecha : f_58857_.m_45976_(MechaEntity.class, new AABB(x, y + 1, z, x + 1, y + 2, z + 1)))
                    rate += mecha.getCapability(ForgeCapabilities.ENERGY, null)
                            .map(sink -> sink.receiveEnergy(Math.min(PAD_RATE, energy.getEnergyStored()) - rate, false)).orElse(0);
                // A single deduction covers everything the mechas accepted this tick.
                energy.set(energy.getEnergyStored() - rate);
            }
            case CREATIVE -> {
                // Refilled before and after giving, so it reads full at all times.
                energy.set(energy.getMaxEnergyStored());
                push(energy.getMaxEnergyStored());
                energy.set(energy.getMaxEnergyStored());
            }
        }
    }

    @Override
    public int value(int i) {
        boolean battery = kind() == EnergyMenu.Kind.BATTERY;
        // With no counters, indices 0 and 1 are stored FE and capacity. Index 2 is full cells for
        // the battery and last tick's rate otherwise. Index 3 and above give 10 cells, 20 peak or
        // 0.
        return i < 2 ? super.value(i) : i == 2 ? (battery ? energy.getEnergyStored() / CELL : rate)
                : battery ? CELLS : kind() == EnergyMenu.Kind.SOLAR ? SOLAR_PEAK : 0;
    }
}
