/*
 * Menu shared by the four energy devices. It has no item slots and no player inventory, only four
 * synced values. The base class reads values 2 and 3 as stored energy and capacity.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.EnergyBlockEntity;
import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.world.entity.player.Inventory;

public class EnergyMenu extends MachineMenu {
    /**
     * ModBlocks gives each energy block one of these kinds.
     */
    public enum Kind { SOLAR, BATTERY, PAD, CREATIVE }

    public EnergyMenu(int id, Inventory inventory, MachineBlockEntity device, boolean copy) {
        // A playerY of -1 skips the player's inventory, and with no x, y pairs there are no
        // machine slots.
        super(ModMenus.ENERGY.get(), id, inventory, device, copy, 4, -1);
    }

    /**
     * Read straight from the block entity rather than from synced data, so the client uses its own
     * block entity's kind.
     */
    public Kind kind() { return ((EnergyBlockEntity) machine).kind(); }
}
