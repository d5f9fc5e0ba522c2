/*
 * Explosive shot that MechaWeapon.fire builds for the missile, mortar and siege kinds, with the
 * kind carried in a synced byte. The kind sets gravity, blast radius and the displayed item. On
 * the first accepted hit, on a block or an entity, the server creates a mob-type explosion at the
 * shot's position credited to this entity and removes it, while clients only draw a trail.
 * Friendly targets per ProjectileGuard are not hit, and the server removes a shot that lives past
 * 200 ticks.
 */
package com.mm115926.vanguard.entity;

import com.mm115926.vanguard.registry.ModEntities;
import com.mm115926.vanguard.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** Explosive projectile for missile, mortar and siege weapons. */
public class MissileEntity extends ThrowableProjectile implements ItemSupplier {

    private static final EntityDataAccessor<Byte> DATA_KIND =
            SynchedEntityData.m_135353_(MissileEntity.class, EntityDataSerializers.f_135027_);

    public MissileEntity(EntityType<? extends MissileEntity> type, Level level) {
        super(type, level);
    }

    /**
     * The pilot becomes owner. The position at 0.85 of the mecha's height is replaced by
     * MechaWeapon.fire's muzzle point right after construction.
     */
    public MissileEntity(Level level, MechaEntity mecha, Player pilot, MechaWeapon.Kind kind) {
        super(ModEntities.MISSILE.get(), level);
        this.m_5602_(pilot);
        this.f_19804_.m_135381_(DATA_KIND, (byte) kind.ordinal());
        this.m_6034_(mecha.m_20185_(), mecha.m_20186_() + mecha.m_20206_() * 0.85, mecha.m_20189_());
    }

    /**
     * Out-of-range bytes fall back to MISSILE, which is also the synced default.
     */
    public MechaWeapon.Kind kind() {
        byte index = this.f_19804_.m_135370_(DATA_KIND);
        MechaWeapon.Kind[] kinds = MechaWeapon.Kind.values();
        return index >= 0 && index < kinds.length ? kinds[index] : MechaWeapon.Kind.MISSILE;
    }

    /**
     * Radius passed to the explosion: 7.0 for siege, 4.6 for mortar, and 3.2 for missiles and any
     * other kind.
     */
    private float blastRadius() {
        return switch (this.kind()) {
            case MORTAR -> 4.6F;
            case SIEGE -> 7.0F;
            default -> 3.2F;
        };
    }

    @Override
    protected float m_7139_() {
        return switch (this.kind()) {
            case MORTAR -> 0.045F;
            case SIEGE -> 0.030F;
            default -> 0.020F;
        };
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Friendly entities are not collided with, so the missile flies through them rather than
        // detonating.
        return super.m_5603_(entity) && !ProjectileGuard.friendly(this.m_19749_(), entity);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Clients return early; only the server creates the explosion and removes the shot.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Centred on the missile's own position rather than on the hit point.
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                this.blastRadius(), Level.ExplosionInteraction.MOB);
        this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The same trail particle is used for every kind; the server lifetime is twice a cannon
        // slug's 100 ticks.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        // MISSILE is the default kind until the firing constructor sets the real one.
        this.f_19804_.m_135372_(DATA_KIND, (byte) MechaWeapon.Kind.MISSILE.ordinal());
    }

    @Override
    public ItemStack m_7846_() {
        // Maps the kind to its ammo item, so the projectile shows as the shell or missile it was
        // fired from.
        return new ItemStack(switch (this.kind()) {
            case MORTAR -> ModItems.MORTAR_SHELL.get();
            case SIEGE -> ModItems.SIEGE_MISSILE.get();
            default -> ModItems.MISSILE.get();
        });
    }
}
