/*
 * Coal generator menu with one fuel slot at (44, 53), the player's inventory from y 84 and four
 * synced values. Values 0 and 1 give the burn state and bar.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.world.entity.player.Inventory;

public class CoalGeneratorMenu extends MachineMenu {
    public CoalGeneratorMenu(int id, Inventory inventory, MachineBlockEntity generator, boolean copy) {
        super(ModMenus.COAL_GENERATOR.get(), id, inventory, generator, copy, 4, 84, 44, 53);
    }

    /**
     * Value 0 above zero counts as burning, whatever value 1 holds.
     */
    public boolean isBurning() { return value(0) > 0; }

    /**
     * The bar is value 0 over value 1, capped at px.
     */
    public int burnScaled(int px) { return scaled(0, px); }
}
