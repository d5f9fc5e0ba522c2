/*
 * Sets up the mod when its loader constructs the @Mod class. Each deferred register is attached to
 * the mod event bus, network setup runs through ModNetwork.register(), and the instance is put on
 * the Forge event bus. A nested mod-bus subscriber supplies the attribute set for the MECHA entity
 * type.
 */
package com.mm115926.vanguard;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.network.ModNetwork;
import com.mm115926.vanguard.registry.ModBlockEntities;
import com.mm115926.vanguard.registry.ModBlocks;
import com.mm115926.vanguard.registry.ModCreativeTabs;
import com.mm115926.vanguard.registry.ModEntities;
import com.mm115926.vanguard.registry.ModFeatures;
import com.mm115926.vanguard.registry.ModItems;
import com.mm115926.vanguard.registry.ModMenus;
import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("mechavanguard")
public class MechaVanguard {
	public static final String MOD_ID = "mechavanguard";
	public static final Logger LOGGER = LogUtils.getLogger();

	public MechaVanguard() {
		// The registers are attached in the constructor, while the mod bus is available to them.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ModBlocks.BLOCKS.register(bus);
		ModItems.ITEMS.register(bus);
		ModEntities.ENTITIES.register(bus);
		ModBlockEntities.BLOCK_ENTITIES.register(bus);
		ModMenus.MENUS.register(bus);
		ModFeatures.FEATURES.register(bus);
		ModCreativeTabs.TABS.register(bus);
		ModNetwork.register();

		MinecraftForge.EVENT_BUS.register(this);
	}

	@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class ModBusEvents {
		private ModBusEvents() {
		}

		@SubscribeEvent
		public static void onAttributes(EntityAttributeCreationEvent event) {
			// Builds the attribute set from MechaEntity.createAttributes() and binds it to the
			// MECHA type; the get() relies on the entity register attached in the constructor.
			event.put(ModEntities.MECHA.get(), MechaEntity.createAttributes().m_22265_());
		}
	}
}
