/*
 * Creates the mod's world-gen feature register; no features are added to it here.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModFeatures {
    /**
     * Still needs to be attached to the event bus like the others before any later entry would
     * register.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, MechaVanguard.MOD_ID);

    private ModFeatures() {}
}
