/*
 * Registers the block entity types. Each type pairs a factory with the blocks it may sit in, and
 * the energy type is shared by four blocks. Blocks are resolved only when the type is built, so
 * the blocks must be registered first.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;
import com.mm115926.vanguard.block.AlloyFurnaceBlockEntity;
import com.mm115926.vanguard.block.BayCoreBlockEntity;
import com.mm115926.vanguard.block.CoalGeneratorBlockEntity;
import com.mm115926.vanguard.block.EnergyBlockEntity;
import com.mm115926.vanguard.block.UpgradeBenchBlockEntity;

import java.util.stream.Stream;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MechaVanguard.MOD_ID);

    /**
     * Each type is registered under the same name as its block, except the energy type, which is
     * named "energy".
     */
    public static final RegistryObject<BlockEntityType<?>> BAY_CORE = type("bay_core", BayCoreBlockEntity::new, ModBlocks.BAY_CORE),
            ALLOY_FURNACE = type("alloy_furnace", AlloyFurnaceBlockEntity::new, ModBlocks.ALLOY_FURNACE),
            COAL_GENERATOR = type("coal_generator", CoalGeneratorBlockEntity::new, ModBlocks.COAL_GENERATOR),
            UPGRADE_BENCH = type("upgrade_bench", UpgradeBenchBlockEntity::new, ModBlocks.UPGRADE_BENCH),
            // Each energy device takes its kind from its block.
            ENERGY = type("energy", EnergyBlockEntity::new,
                    ModBlocks.SOLAR_PANEL, ModBlocks.BATTERY_BANK, ModBlocks.CHARGING_PAD, ModBlocks.CREATIVE_SOURCE);

    private ModBlockEntities() {}

    /**
     * Generic varargs need this annotation. Otherwise every call site warns about the
     * RegistryObject array.
     */
    @SafeVarargs
    private static RegistryObject<BlockEntityType<?>> type(String id, BlockEntityType.BlockEntitySupplier<?> factory,
                                                           RegistryObject<Block>... blocks) {
        // No data fixer: no old saves to upgrade.
        return BLOCK_ENTITIES.register(id, () -> BlockEntityType.Builder.m_155273_(factory,
                Stream.of(blocks).map(RegistryObject::get).toArray(Block[]::new)).m_58966_(null));
    }
}
