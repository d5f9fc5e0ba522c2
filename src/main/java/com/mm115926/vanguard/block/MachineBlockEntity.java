/*
 * Base of every machine block entity. It owns an item handler, an optional energy store and an
 * array of int counters, saves and loads all three, and exposes the store to neighbours as the
 * Forge energy capability. Menus are built through a supplied factory and read value for their
 * bars: counters first, then stored and maximum energy. Subclasses override serverTick and call
 * refuel and push from it to light fuel and hand energy to adjacent blocks.
 */
package com.mm115926.vanguard.block;

import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.items.ItemStackHandler;

public abstract class MachineBlockEntity extends BlockEntity implements MenuProvider {
    public final Items items;
    protected final Energy energy;
    protected final int[] counters;
    private final Menu<?> menu;

    protected MachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, Menu<?> menu, Items items,
                                 Energy energy, int counters) {
        super(type, pos, state);
        this.menu = menu;
        this.items = items;
        this.energy = energy;
        // The length is fixed here; loading copies no more than this many entries.
        this.counters = new int[counters];
    }

    protected void serverTick() {}

    /** Value i the screen shows: the counters, then FE stored and capacity. */
    public int value(int i) {
        // Example: with 4 counters, i 0 to 3 are the counters, 4 is stored FE and 5 or more is
        // capacity. Any index past the counters reads energy, so it needs a machine that has an
        // energy store.
        int past = i - counters.length;
        return past < 0 ? counters[i] : past == 0 ? energy.getEnergyStored() : energy.getMaxEnergyStored();
    }

    /** Counters 0 and 1: burn left and its total. */
    protected void refuel(int slot) {
        ItemStack fuel = items.getStackInSlot(slot);
        int time = ForgeHooks.getBurnTime(fuel, null);
        // Nothing happens while burn time remains or the slot holds nothing burnable, so a new
        // item is taken only after the last one has fully burnt.
        if (counters[0] > 0 || time <= 0) return;
        // The total is kept beside the remaining time so a screen can draw the burn as a fraction.
        counters[0] = counters[1] = time;
        // A lava bucket leaves its bucket behind.
        items.setStackInSlot(slot, fuel.m_41613_() == 1 ? fuel.getCraftingRemainingItem() : fuel.m_255036_(fuel.m_41613_() - 1));
    }

    protected void push(int max) {
        // Each side with an energy-capable block entity is offered min(max, stored), and the store
        // drops by what that neighbour accepted, so later sides see less. The limit applies per
        // side, so push(1,000) can hand out up to 6,000 FE in a tick.
        for (Direction side : Direction.values()) {
            BlockEntity other = f_58857_.m_7702_(f_58858_.m_121945_(side));
            if (other != null) other.getCapability(ForgeCapabilities.ENERGY, side.m_122424_()).ifPresent(sink ->
                    energy.set(energy.getEnergyStored() - sink.receiveEnergy(Math.min(max, energy.getEnergyStored()), false)));
        }
    }

    @Override
    public Component m_5446_() { return Component.m_237115_(m_58900_().m_60734_().m_7705_()); }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The server builds its menu with copy false; the client's menu is the copy.
        return menu.create(id, inventory, this, false);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Items"));
        // Loading goes through set, so a saved amount above capacity is capped.
        if (energy != null) energy.set(tag.m_128451_("Energy"));
        int[] saved = tag.m_128465_("State");
        // A saved array of another length is tolerated: extra entries are dropped, and missing
        // ones keep their current value, which is 0 on a new entity.
        System.arraycopy(saved, 0, counters, 0, Math.min(saved.length, counters.length));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Items", items.serializeNBT());
        if (energy != null) tag.m_128405_("Energy", energy.getEnergyStored());
        tag.m_128385_("State", counters);
    }

    /** copy: the client's menu. */
    public interface Menu<M extends AbstractContainerMenu> {
        M create(int id, Inventory inventory, MachineBlockEntity machine, boolean copy);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // A new LazyOptional is made on every query, present for any side when the machine has a
        // store; machines without one use the default lookup.
        return cap == ForgeCapabilities.ENERGY && energy != null ? LazyOptional.of(() -> energy).cast() : super.getCapability(cap, side);
    }

    /**
     * Item handler whose insertion rule is a per-slot predicate; blank gives an empty handler with
     * the same size and rule, and subclasses such as Parts override it to keep their own type.
     */
    public static class Items extends ItemStackHandler {
        private final BiPredicate<Integer, ItemStack> valid;

        public Items(int size, BiPredicate<Integer, ItemStack> valid) {
            super(size);
            this.valid = valid;
        }

        public Items blank() { return new Items(getSlots(), valid); }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) { return valid.test(slot, stack); }
    }

    /** The machine itself fills and drains it past the rates its neighbours get. */
    public static class Energy extends EnergyStorage {
        public Energy(int capacity, int in, int out) { super(capacity, in, out); }

        /**
         * Writes the amount directly, skipping the receive and extract limits. It caps at capacity
         * but not at zero, so each caller bounds what it subtracts by the stored amount, as every
         * tick shown here does.
         */
        void set(int value) { energy = Math.min(capacity, value); }
    }
}
