/*
 * Builds the guide book's page list. Each page takes a translated title and text under
 * guide.mechavanguard.<id> and an illustration. Most illustrations are rows of item stacks taken
 * from registry suppliers; the assembly bay page uses a diagram instead. pages() calls every
 * supplier and builds new stacks on each call, so it can only run once those registry entries
 * exist.
 */
package com.mm115926.vanguard.client.guide;

import com.mm115926.vanguard.registry.ModBlocks;
import com.mm115926.vanguard.registry.ModItems;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class GuideContent {
    private GuideContent() {}

    public static List<GuidePage> pages() {
        // List.of keeps the pages in the written order and returns an immutable list.
        return List.of(
                page("pilot_suit", items(ModItems.PILOT_HELMET, ModItems.PILOT_CHESTPLATE, ModItems.PILOT_LEGGINGS,
                        ModItems.PILOT_BOOTS)),
                page("assembly_bay", new GuidePage.BayDiagram()),
                page("parts", items(ModItems.MECHA_CHASSIS, ModItems.MECHA_LEGS, ModItems.MECHA_ARMS,
                        ModItems.MECHA_COCKPIT, ModItems.TITAN_LEGS, ModItems.TITAN_ARMS, ModItems.TITAN_COCKPIT)),
                page("power", items(ModBlocks.COAL_GENERATOR, ModBlocks.SOLAR_PANEL, ModBlocks.BATTERY_BANK,
                        ModBlocks.CHARGING_PAD)),
                page("upgrades", items(ModBlocks.ALLOY_FURNACE, ModItems.ALLOY_PLATE, ModItems.POWER_CORE,
                        ModBlocks.UPGRADE_BENCH)),
                page("modules", items(ModItems.MODULE_SPEED, ModItems.MODULE_ARMOR, ModItems.MODULE_JETPACK,
                        ModItems.MODULE_NIGHT_VISION, ModItems.MODULE_CAPACITY, ModItems.MODULE_THRUSTER)),
                page("controls", items(ModItems.WRENCH)),
                page("ammunition", items(ModItems.BULLET_BELT, ModItems.CANNON_SLUG, ModItems.MISSILE,
                        ModItems.MORTAR_SHELL, ModItems.RAILGUN_SLUG, ModItems.SIEGE_MISSILE)));
    }

    private static GuidePage page(String id, GuidePage.Illustration illustration) {
        // Example: id "power" gives the keys guide.mechavanguard.power.title and
        // guide.mechavanguard.power.text.
        String key = "guide.mechavanguard." + id;
        return new GuidePage(id, Component.m_237115_(key + ".title"), Component.m_237115_(key + ".text"), illustration);
    }

    @SafeVarargs
    private static GuidePage.Items items(Supplier<? extends ItemLike>... items) {
        // One single-item stack per supplier, in argument order.
        return new GuidePage.Items(Stream.of(items).map(item -> new ItemStack(item.get())).toList());
    }
}
