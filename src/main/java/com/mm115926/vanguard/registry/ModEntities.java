/*
 * Registers the three entity types: the mecha and two projectiles. Each is a miscellaneous
 * category with a fixed collision box set at build time.
 */
package com.mm115926.vanguard.registry;

import com.mm115926.vanguard.MechaVanguard;
import com.mm115926.vanguard.entity.CannonSlugEntity;
import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.entity.MechaVariant;
import com.mm115926.vanguard.entity.MissileEntity;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The box given here is a starting size; the existing note says each mecha then sizes itself from
 * its variant.
 */
public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MechaVanguard.MOD_ID);

    // Sized to the default variant; each mecha takes its own size from its variant.
    private static final EntityDimensions DEFAULT = MechaVariant.VANGUARD.dimensions();

    /**
     * Width and height come from the default variant's dimensions.
     */
    public static final RegistryObject<EntityType<MechaEntity>> MECHA = ENTITIES.register("mecha", () -> EntityType.Builder
            .<MechaEntity>m_20704_(MechaEntity::new, MobCategory.MISC).m_20699_(DEFAULT.f_20377_, DEFAULT.f_20378_).m_20712_("mecha"));
    /**
     * The slug's box is a 0.25 cube.
     */
    public static final RegistryObject<EntityType<CannonSlugEntity>> CANNON_SLUG = ENTITIES.register("cannon_slug", () -> EntityType.Builder
            .<CannonSlugEntity>m_20704_(CannonSlugEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("cannon_slug"));
    /**
     * The missile's box is a 0.4 cube.
     */
    public static final RegistryObject<EntityType<MissileEntity>> MISSILE = ENTITIES.register("missile", () -> EntityType.Builder
            .<MissileEntity>m_20704_(MissileEntity::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20712_("missile"));

    private ModEntities() {}
}
