/*
 * Upgrade bench menu with three slots, the player's inventory from y 84 and seven synced values.
 * Value 0 over value 1 is progress, values 2 and 3 are energy, and values 4 to 6 are the plate,
 * core and energy costs.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.world.entity.player.Inventory;

public class UpgradeBenchMenu extends MachineMenu {
    public UpgradeBenchMenu(int id, Inventory inventory, MachineBlockEntity bench, boolean copy) {
        // The x, y pairs place slot 0 at (116, 40) and two slots at x 56, y 31 and y 49.
        super(ModMenus.UPGRADE_BENCH.get(), id, inventory, bench, copy, 7, 84, 116, 40, 56, 31, 56, 49);
    }

    /**
     * The bar is value 0 over value 1, capped at px.
     */
    public int progressScaled(int px) { return scaled(0, px); }

    /**
     * Read as whole ints, joined from two synced halves.
     */
    public int platesNeeded() { return value(4); }

    public int coresNeeded() { return value(5); }

    public int energyNeeded() { return value(6); }
}
