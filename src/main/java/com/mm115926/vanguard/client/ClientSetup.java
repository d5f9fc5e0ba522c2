/*
 * Registers client-side pieces on the mod event bus: a screen for each mod menu, renderers for the
 * mecha and its projectiles, two HUD overlays and three key mappings. The key mappings live in
 * static fields so ClientEvents can poll their presses. They only reach the game through onKeys,
 * so a new key needs both a field and a register call. Screen registration is queued onto the main
 * thread, while the other handlers register straight on their events.
 */
package com.mm115926.vanguard.client;

import static com.mm115926.vanguard.MechaVanguard.MOD_ID;

import com.mm115926.vanguard.client.screen.AlloyFurnaceScreen;
import com.mm115926.vanguard.client.screen.AssemblyBayScreen;
import com.mm115926.vanguard.client.screen.CoalGeneratorScreen;
import com.mm115926.vanguard.client.screen.EnergyScreen;
import com.mm115926.vanguard.client.screen.MechaScreen;
import com.mm115926.vanguard.client.screen.UpgradeBenchScreen;
import com.mm115926.vanguard.registry.ModEntities;
import com.mm115926.vanguard.registry.ModMenus;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    // GLFW codes of R, left Alt and Z, which vanilla leaves free.
    public static final KeyMapping THRUSTERS = key("thrusters", 82), DESCEND = key("descend", 342), DISMOUNT = key("dismount", 90);

    private ClientSetup() {}

    private static KeyMapping key(String name, int code) {
        // Every key gets the translation key key.mechavanguard.<name> and the shared mod category,
        // so they appear together in the controls screen.
        return new KeyMapping("key.mechavanguard." + name, code, "key.categories.mechavanguard");
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Mod setup runs off the main thread and the screen table is not thread-safe.
        event.enqueueWork(() -> {
            // Each menu type is paired with its screen constructor; when the server opens a menu
            // of that type, the client builds the matching screen.
            MenuScreens.m_96206_(ModMenus.MECHA.get(), MechaScreen::new);
            MenuScreens.m_96206_(ModMenus.ASSEMBLY_BAY.get(), AssemblyBayScreen::new);
            MenuScreens.m_96206_(ModMenus.UPGRADE_BENCH.get(), UpgradeBenchScreen::new);
            MenuScreens.m_96206_(ModMenus.ALLOY_FURNACE.get(), AlloyFurnaceScreen::new);
            MenuScreens.m_96206_(ModMenus.COAL_GENERATOR.get(), CoalGeneratorScreen::new);
            MenuScreens.m_96206_(ModMenus.ENERGY.get(), EnergyScreen::new);
        });
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The mecha uses the GeckoLib renderer defined alongside this class, which tints the model
        // with the mecha's colour.
        event.registerEntityRenderer(ModEntities.MECHA.get(), MechaRenderer::new);
        // The projectiles supply their item, so the flat item sprite draws them.
        event.registerEntityRenderer(ModEntities.CANNON_SLUG.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.MISSILE.get(), ThrownItemRenderer::new);
    }

    @SubscribeEvent
    public static void onOverlays(RegisterGuiOverlaysEvent event) {
        // Both overlays are drawn above all vanilla ones, in the order they are registered here.
        event.registerAboveAll("mecha_panel", MechaHud.PANEL);
        event.registerAboveAll("mecha_reticle", MechaHud.RETICLE);
    }

    @SubscribeEvent
    public static void onKeys(RegisterKeyMappingsEvent event) {
        // Registering all three through the event lets the game bind, save and rebind them.
        event.register(THRUSTERS);
        event.register(DESCEND);
        event.register(DISMOUNT);
    }
}
