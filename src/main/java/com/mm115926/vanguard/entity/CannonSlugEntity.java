/*
 * Kinetic shot that MechaWeapon.fire builds for the bullet, slug and rail kinds. The kind travels
 * in a synced byte, so client and server agree on gravity, trail particles and the displayed item.
 * On an entity hit it deals thrown-projectile damage credited to the owning pilot. Bullets and
 * slugs then vanish, while rails keep flying and hurt each entity once, tracked by entity id. Any
 * block hit removes the shot, and so does a life of more than 100 ticks on the server.
 */
package com.mm115926.vanguard.entity;

import com.mm115926.vanguard.registry.ModEntities;
import com.mm115926.vanguard.registry.ModItems;

import java.util.HashSet;
import java.util.Set;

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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/** Kinetic projectile for bullet, slug and rail weapons; rail shots pierce entities. */
public class CannonSlugEntity extends ThrowableProjectile implements ItemSupplier {

    /**
     * Synced byte holding the Kind ordinal; a byte is enough because Kind has seven constants.
     */
    private static final EntityDataAccessor<Byte> DATA_KIND =
            SynchedEntityData.m_135353_(CannonSlugEntity.class, EntityDataSerializers.f_135027_);

    /**
     * Ids of entities a rail shot has already damaged, so a target it overlaps on several ticks is
     * hurt only once.
     */
    private final Set<Integer> pierced = new HashSet<>();

    public CannonSlugEntity(EntityType<? extends CannonSlugEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Firing constructor: the pilot becomes owner, so damage credit and friendly checks refer to
     * them, and the kind is written into synced data. The centred position at 0.7 of the mecha's
     * height is replaced by MechaWeapon.fire's muzzle point right after construction.
     */
    public CannonSlugEntity(Level level, MechaEntity mecha, Player pilot, MechaWeapon.Kind kind) {
        super(ModEntities.CANNON_SLUG.get(), level);
        this.m_5602_(pilot);
        this.f_19804_.m_135381_(DATA_KIND, (byte) kind.ordinal());
        this.m_6034_(mecha.m_20185_(), mecha.m_20186_() + mecha.m_20206_() * 0.7, mecha.m_20189_());
    }

    /**
     * An index outside Kind falls back to SLUG rather than throwing.
     */
    public MechaWeapon.Kind kind() {
        byte index = this.f_19804_.m_135370_(DATA_KIND);
        MechaWeapon.Kind[] kinds = MechaWeapon.Kind.values();
        return index >= 0 && index < kinds.length ? kinds[index] : MechaWeapon.Kind.SLUG;
    }

    /**
     * Per-hit damage: 4 for BULLET, 42 for RAIL and 11 for every other kind.
     */
    private float damage() {
        return switch (this.kind()) {
            case BULLET -> 4.0F;
            case RAIL -> 42.0F;
            default -> 11.0F;
        };
    }

    /**
     * Gravity per tick by kind: rails get 0 and fly straight, and bullets drop twice as fast as
     * slugs (0.012 against 0.006).
     */
    @Override
    protected float m_7139_() {
        return switch (this.kind()) {
            case BULLET -> 0.012F;
            case RAIL -> 0.0F;
            default -> 0.006F;
        };
    }

    @Override
    protected boolean m_5603_(Entity entity) {
        // Friendly entities are excluded before collision, so the shot passes through them instead
        // of stopping.
        return super.m_5603_(entity) && !ProjectileGuard.friendly(this.m_19749_(), entity);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity target = result.m_82443_();
        if (ProjectileGuard.friendly(this.m_19749_(), target)) {
            return;
        }
        // Non-rail shots hit once, then are discarded.
        if (this.kind() != MechaWeapon.Kind.RAIL) {
            target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.damage());
            this.m_146870_();
            return;
        }
        // Rail shots are not discarded; add returns false for an id already in the set, so a
        // target crossed over several ticks takes 42 only on the first.
        if (this.pierced.add(target.m_19879_())) {
            target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.damage());
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // Every kind, rail included, stops at the first block it hits.
        super.m_8060_(result);
        this.m_146870_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Clients draw a trail each tick, with one particle type for bullets and another for slugs
        // and rails; the server discards the shot once its tick count passes 100.
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(this.kind() == MechaWeapon.Kind.BULLET
                    ? ParticleTypes.f_123762_
                    : ParticleTypes.f_123797_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 100) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_8097_() {
        // SLUG is the default, so an entity built by the type-only constructor reports SLUG until
        // a real value is set or synced.
        this.f_19804_.m_135372_(DATA_KIND, (byte) MechaWeapon.Kind.SLUG.ordinal());
    }

    @Override
    public ItemStack m_7846_() {
        // Maps the kind to its ammo item; any kind other than BULLET or RAIL shows the cannon
        // slug.
        return new ItemStack(switch (this.kind()) {
            case BULLET -> ModItems.BULLET_BELT.get();
            case RAIL -> ModItems.RAILGUN_SLUG.get();
            default -> ModItems.CANNON_SLUG.get();
        });
    }
}
