/*
 * Assembly bay menu with four part slots and no synced values. Button 0 asks the bay core to
 * assemble for the clicking player.
 */
package com.mm115926.vanguard.menu;

import com.mm115926.vanguard.block.BayCoreBlockEntity;
import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class AssemblyBayMenu extends MachineMenu {
    public AssemblyBayMenu(int id, Inventory inventory, MachineBlockEntity bay, boolean copy) {
        // Zero values means no data slots are added. The four x, y pairs place slot 0 above a row
        // of three slots at y 46.
        super(ModMenus.ASSEMBLY_BAY.get(), id, inventory, bay, copy, 0, 98, 35, 22, 17, 46, 35, 46, 53, 46);
    }

    /**
     * Exposes the menu's item store as the bay's part store. On the client copy, this store is the
     * blank one made by the base constructor.
     */
    public BayCoreBlockEntity.Parts bay() { return (BayCoreBlockEntity.Parts) items; }

    @Override
    public boolean m_6366_(Player player, int button) {
        // The cast needs the menu to have been opened on a bay core. Any button other than 0 is
        // refused with false.
        if (button == 0) ((BayCoreBlockEntity) machine).assemble(player);
        return button == 0;
    }
}
