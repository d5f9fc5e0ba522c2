/*
 * Alloy furnace menu with three machine slots, the player's inventory from y 84 and four synced
 * values. Value 0 over value 1 drives the burn bar, and value 2 over value 3 drives the progress
 * bar.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.world.entity.player.Inventory;

public class AlloyFurnaceMenu extends MachineMenu {
    public AlloyFurnaceMenu(int id, Inventory inventory, MachineBlockEntity furnace, boolean copy) {
        // The six numbers after 84 are three x, y pairs. Slot 0 sits at (56, 17), slot 1 at (56,
        // 53) and slot 2 at (116, 35).
        super(ModMenus.ALLOY_FURNACE.get(), id, inventory, furnace, copy, 4, 84, 56, 17, 56, 53, 116, 35);
    }

    public boolean isLit() { return value(0) > 0; }

    /**
     * For example, value 0 = 100, value 1 = 200 and px = 14 gives 7 pixels.
     */
    public int litScaled(int px) { return scaled(0, px); }

    public int progressScaled(int px) { return scaled(2, px); }
}
