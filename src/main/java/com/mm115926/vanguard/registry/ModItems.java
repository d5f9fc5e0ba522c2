/*
 * Registers all items: tools, pilot suit, chassis, parts, modules, ammunition and materials. A
 * static block then adds one block item per registered block. Field initialisers run before the
 * static block, so block items come last, and that order is the creative tab's order.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;
import com.mm115926.vanguard.item.GuideBookItem;
import com.mm115926.vanguard.item.ModuleItem;
import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.item.WrenchItem;

import java.util.function.Supplier;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MechaVanguard.MOD_ID);

    /**
     * The guide book and wrench use the shared single properties.
     */
    public static final RegistryObject<Item> GUIDE_BOOK = item("guide_book", () -> new GuideBookItem(single())),
            WRENCH = item("wrench", () -> new WrenchItem(single()));
    // The suit only has to be carried to pilot; iron gives it a use when worn.
    public static final RegistryObject<Item> PILOT_HELMET = suit("pilot_helmet", ArmorItem.Type.HELMET),
            PILOT_CHESTPLATE = suit("pilot_chestplate", ArmorItem.Type.CHESTPLATE),
            PILOT_LEGGINGS = suit("pilot_leggings", ArmorItem.Type.LEGGINGS), PILOT_BOOTS = suit("pilot_boots", ArmorItem.Type.BOOTS);
    /**
     * Every chassis is a plain item with single properties. The first one is the creative tab's
     * icon.
     */
    public static final RegistryObject<Item> MECHA_CHASSIS = chassis("mecha_chassis"), CHASSIS_LONGBOW = chassis("chassis_longbow"),
            CHASSIS_MAW = chassis("chassis_maw"), CHASSIS_SKYWARDEN = chassis("chassis_skywarden"),
            CHASSIS_COLOSSUS = chassis("chassis_colossus"), CHASSIS_BULWARK = chassis("chassis_bulwark"),
            CHASSIS_REAVER = chassis("chassis_reaver");
    /**
     * The six parts share PartItem and differ only by registry name.
     */
    public static final RegistryObject<Item> MECHA_LEGS = part("mecha_legs"), MECHA_ARMS = part("mecha_arms"),
            MECHA_COCKPIT = part("mecha_cockpit"), TITAN_LEGS = part("titan_legs"), TITAN_ARMS = part("titan_arms"),
            TITAN_COCKPIT = part("titan_cockpit");
    /**
     * Each module takes its registry name and its behaviour from its kind.
     */
    public static final RegistryObject<Item> MODULE_SPEED = module(ModuleItem.Kind.SPEED), MODULE_ARMOR = module(ModuleItem.Kind.ARMOR),
            MODULE_JETPACK = module(ModuleItem.Kind.JETPACK), MODULE_NIGHT_VISION = module(ModuleItem.Kind.NIGHT_VISION),
            MODULE_CAPACITY = module(ModuleItem.Kind.CAPACITY), MODULE_THRUSTER = module(ModuleItem.Kind.THRUSTER);
    /**
     * Ammunition has no class of its own and uses default properties.
     */
    public static final RegistryObject<Item> BULLET_BELT = simple("bullet_belt"), CANNON_SLUG = simple("cannon_slug"),
            MISSILE = simple("missile"), MORTAR_SHELL = simple("mortar_shell"), RAILGUN_SLUG = simple("railgun_slug"),
            SIEGE_MISSILE = simple("siege_missile");
    /**
     * Plain crafting materials with default properties.
     */
    public static final RegistryObject<Item> ALLOY_PLATE = simple("alloy_plate"), POWER_CORE = simple("power_core"),
            DAMAGED_PART = simple("damaged_part");

    static {
        // Reading ModBlocks.BLOCKS loads ModBlocks first, so all ten blocks are registered when
        // this runs. Each block item takes its block's id.
        ModBlocks.BLOCKS.getEntries().forEach(block -> item(block.getId().m_135815_(),
                () -> new BlockItem(block.get(), new Item.Properties())));
    }

    private ModItems() {}

    private static RegistryObject<Item> item(String id, Supplier<Item> item) { return ITEMS.register(id, item); }

    /**
     * Shared by the tools, chassis, parts and modules.
     */
    private static Item.Properties single() { return new Item.Properties().m_41487_(1); }

    private static RegistryObject<Item> simple(String id) { return item(id, () -> new Item(new Item.Properties())); }

    private static RegistryObject<Item> chassis(String id) { return item(id, () -> new Item(single())); }

    private static RegistryObject<Item> part(String id) { return item(id, () -> new PartItem(single())); }

    private static RegistryObject<Item> module(ModuleItem.Kind kind) {
        // The registry name is "module_" followed by the kind's own id.
        return item("module_" + kind.id(), () -> new ModuleItem(kind, single()));
    }

    private static RegistryObject<Item> suit(String id, ArmorItem.Type type) {
        // Each suit piece is iron armour of the given type, per the existing note.
        return item(id, () -> new ArmorItem(ArmorMaterials.IRON, type, new Item.Properties()));
    }
}
