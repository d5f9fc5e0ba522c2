/*
 * Registers the menu types. The mecha menu is rebuilt on the client from an entity id in the
 * opening buffer. Each machine menu is rebuilt from a block position and created as a client copy.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;
import com.mm115926.vanguard.block.MachineBlockEntity;
import com.mm115926.vanguard.menu.AlloyFurnaceMenu;
import com.mm115926.vanguard.menu.AssemblyBayMenu;
import com.mm115926.vanguard.menu.CoalGeneratorMenu;
import com.mm115926.vanguard.menu.EnergyMenu;
import com.mm115926.vanguard.menu.MechaMenu;
import com.mm115926.vanguard.menu.UpgradeBenchMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MechaVanguard.MOD_ID);

    /**
     * The method reference resolves to MechaMenu's buffer constructor, which reads the entity id
     * and looks the mecha up in the player's level.
     */
    public static final RegistryObject<MenuType<MechaMenu>> MECHA = MENUS.register("mecha", () -> IForgeMenuType.create(MechaMenu::new));
    public static final RegistryObject<MenuType<AssemblyBayMenu>> ASSEMBLY_BAY = machine("assembly_bay", AssemblyBayMenu::new);
    public static final RegistryObject<MenuType<UpgradeBenchMenu>> UPGRADE_BENCH = machine("upgrade_bench", UpgradeBenchMenu::new);
    public static final RegistryObject<MenuType<AlloyFurnaceMenu>> ALLOY_FURNACE = machine("alloy_furnace", AlloyFurnaceMenu::new);
    public static final RegistryObject<MenuType<CoalGeneratorMenu>> COAL_GENERATOR = machine("coal_generator", CoalGeneratorMenu::new);
    /**
     * One type serves all four energy devices; the menu reads the kind from the block entity.
     */
    public static final RegistryObject<MenuType<EnergyMenu>> ENERGY = machine("energy", EnergyMenu::new);

    private ModMenus() {}

    /** The client finds its block entity at the position the opener wrote. */
    private static <M extends AbstractContainerMenu> RegistryObject<MenuType<M>> machine(String id, MachineBlockEntity.Menu<M> menu) {
        // Reads the position, fetches the block entity from the client's level and casts it.
        // Passing true makes the menu use a blank store and data slots that sync fills.
        return MENUS.register(id, () -> IForgeMenuType.create((windowId, inventory, buf) -> menu.create(windowId, inventory,
                (MachineBlockEntity) inventory.f_35978_.m_9236_().m_7702_(buf.m_130135_()), true)));
    }
}
