/*
 * Registers the mod's blocks. Two are plain blocks that form the bay structure, and eight are
 * machine blocks, each made by MachineBlock with a block-entity factory and an energy kind. The
 * kind is null for machines that are not energy devices. ModItems later gives every block here an
 * item.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;
import com.mm115926.vanguard.block.AlloyFurnaceBlockEntity;
import com.mm115926.vanguard.block.BayCoreBlockEntity;
import com.mm115926.vanguard.block.CoalGeneratorBlockEntity;
import com.mm115926.vanguard.block.EnergyBlockEntity;
import com.mm115926.vanguard.block.MachineBlock;
import com.mm115926.vanguard.block.UpgradeBenchBlockEntity;
import com.mm115926.vanguard.menu.EnergyMenu;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MechaVanguard.MOD_ID);

    /**
     * BayPattern checks for frame blocks on the floor and casing blocks as pillars around a core.
     */
    public static final RegistryObject<Block> BAY_FRAME = BLOCKS.register("bay_frame", () -> new Block(properties())),
            BAY_CASING = BLOCKS.register("bay_casing", () -> new Block(properties())),
            BAY_CORE = machine("bay_core", BayCoreBlockEntity::new, null),
            ALLOY_FURNACE = machine("alloy_furnace", AlloyFurnaceBlockEntity::new, null),
            COAL_GENERATOR = machine("coal_generator", CoalGeneratorBlockEntity::new, null),
            UPGRADE_BENCH = machine("upgrade_bench", UpgradeBenchBlockEntity::new, null),
            SOLAR_PANEL = machine("solar_panel", EnergyBlockEntity::new, EnergyMenu.Kind.SOLAR),
            BATTERY_BANK = machine("battery_bank", EnergyBlockEntity::new, EnergyMenu.Kind.BATTERY),
            CHARGING_PAD = machine("charging_pad", EnergyBlockEntity::new, EnergyMenu.Kind.PAD),
            CREATIVE_SOURCE = machine("creative_source", EnergyBlockEntity::new, EnergyMenu.Kind.CREATIVE);

    private ModBlocks() {}

    private static BlockBehaviour.Properties properties() {
        // Builds fresh properties for each call, so every block gets its own copy of the same
        // settings.
        return BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F);
    }

    /**
     * The factory and kind go to MachineBlock unchanged.
     */
    private static RegistryObject<Block> machine(String id, BlockEntityType.BlockEntitySupplier<?> factory, EnergyMenu.Kind kind) {
        return BLOCKS.register(id, () -> new MachineBlock(properties(), factory, kind));
    }
}
