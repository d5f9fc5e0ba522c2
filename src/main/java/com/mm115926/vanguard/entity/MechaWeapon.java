/*
 * Weapon table that describes each mount's ammo, energy cost, cooldown and projectile settings,
 * and also performs the attack. fire sends ranged kinds down one of two paths: missile, mortar and
 * siege become a MissileEntity, while bullet, slug and rail become a CannonSlugEntity. Each shot
 * is spawned at a muzzle point on the mecha and aimed at a spot far down the pilot's look ray. The
 * melee kind skips projectiles and calls sweep instead, which damages and knocks back every living
 * entity not friendly to the pilot inside a box in front of the mecha.
 */
package com.mm115926.vanguard.entity;

import com.mm115926.vanguard.registry.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Everything a mecha can carry in a weapon mount.
 */
public enum MechaWeapon {

    //       id          ammo                         energy cd muzzle  vel  spread sound                  kind
    AUTOCANNON("autocannon", () -> ModItems.BULLET_BELT.get(),    140,  3,  0.60, 3.2F, 1.6F, SoundEvents.f_11847_,  Kind.BULLET),
    CANNON("cannon",         () -> ModItems.CANNON_SLUG.get(),      900, 14,  0.72, 2.6F, 0.15F, SoundEvents.f_11913_,  Kind.SLUG),
    MISSILE("missile",       () -> ModItems.MISSILE.get(),          3500, 60,  0.86, 1.5F, 0.4F, SoundEvents.f_11932_,     Kind.MISSILE),
    MORTAR("mortar",         () -> ModItems.MORTAR_SHELL.get(),     5200, 90, 0.94, 1.9F, 0.6F, SoundEvents.f_11913_,  Kind.MORTAR),
    /**
     * A null ammo supplier marks a weapon that needs none; ammo() then returns null and
     * needsAmmo() false.
     */
    CHAINSWORD("chainsword", null,                                 1400, 26, 0.55, 0.0F, 0.0F, SoundEvents.f_11668_, Kind.MELEE),
    RAILGUN("railgun",       () -> ModItems.RAILGUN_SLUG.get(),    9000, 70, 1.02, 6.0F, 0.05F, SoundEvents.f_11738_, Kind.RAIL),
    SIEGE("siege",           () -> ModItems.SIEGE_MISSILE.get(),   7000, 55, 1.05, 2.0F, 0.7F, SoundEvents.f_11928_,     Kind.SIEGE);

    /**
     * Both projectile entities store this by ordinal in a synced byte and switch on it, so
     * reordering constants changes what stored values decode to.
     */
    public enum Kind { BULLET, SLUG, RAIL, MISSILE, MORTAR, SIEGE, MELEE }

    /**
     * Distance along the pilot's look ray to the point every shot converges on.
     */
    private static final double AIM_DISTANCE = 160.0;

    private final String id;
    private final Supplier<Item> ammo;
    private final int energyCost;
    private final int cooldown;
    /**
     * Fraction of the mecha's height where shots leave; in a non-finisher sweep it is also the
     * height of the hit box centre.
     */
    private final double muzzleHeight;
    private final float velocity;
    private final float spread;
    private final SoundEvent sound;
    private final Kind kind;

    MechaWeapon(String id, Supplier<Item> ammo, int energyCost, int cooldown, double muzzleHeight,
                float velocity, float spread, SoundEvent sound, Kind kind) {
        this.id = id;
        this.ammo = ammo;
        this.energyCost = energyCost;
        this.cooldown = cooldown;
        this.muzzleHeight = muzzleHeight;
        this.velocity = velocity;
        this.spread = spread;
        this.sound = sound;
        this.kind = kind;
    }

    public String id() { return this.id; }
    /**
     * Returns null for a mount built without a supplier, which here is only CHAINSWORD.
     */
    public Item ammo() { return this.ammo == null ? null : this.ammo.get(); }
    public boolean needsAmmo() { return this.ammo != null; }
    public int energyCost() { return this.energyCost; }
    public int cooldown() { return this.cooldown; }
    public Kind kind() { return this.kind; }
    public SoundEvent sound() { return this.sound; }
    public boolean melee() { return this.kind == Kind.MELEE; }
    /**
     * Exactly the kinds that fire hands to MissileEntity; all others except melee become
     * CannonSlugEntity.
     */
    public boolean explosive() {
        return this.kind == Kind.MISSILE || this.kind == Kind.MORTAR || this.kind == Kind.SIEGE;
    }

    /**
     * A melee weapon does one sweep at combo 1 and returns. Otherwise the shot is placed at the
     * muzzle and launched towards the aim point with this weapon's velocity and spread, then added
     * to the mecha's level.
     */
    public void fire(MechaEntity mecha, Player pilot) {
        if (this.melee()) {
            this.sweep(mecha, pilot, 1);
            return;
        }
        Vec3 aim = pilot.m_20154_();
        // Example: muzzleHeight 0.72 on an entity 6.4 tall puts the shot 4.608 above its feet.
        double muzzleY = mecha.m_20186_() + mecha.m_20206_() * this.muzzleHeight;
        // spawn in front of the mecha along the pilot's look direction
        double forward = mecha.m_20205_() * 0.7;
        // For width 1.9 the origin sits 1.33 out along the look; only the X and Z parts of the
        // look vector are used, so looking steeply up or down pulls it closer.
        double originX = mecha.m_20185_() + aim.f_82479_ * forward;
        double originZ = mecha.m_20189_() + aim.f_82481_ * forward;
        Vec3 origin = new Vec3(originX, muzzleY, originZ);
        // steer the shot from the muzzle towards a fixed point down the pilot's look ray
        Vec3 aimPoint = pilot.m_146892_().m_82549_(aim.m_82490_(AIM_DISTANCE));
        // The muzzle and the pilot's eye differ, so aiming from the muzzle at this shared point,
        // rather than reusing aim, lands the shot where the pilot looks at AIM_DISTANCE.
        Vec3 direction = aimPoint.m_82546_(origin).m_82541_();
        if (this.explosive()) {
            MissileEntity missile = new MissileEntity(mecha.m_9236_(), mecha, pilot, this.kind);
            // Overrides the position the constructor chose, which was centred on the mecha.
            missile.m_6034_(originX, muzzleY, originZ);
            missile.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, this.velocity, this.spread);
            mecha.m_9236_().m_7967_(missile);
        } else {
            CannonSlugEntity slug = new CannonSlugEntity(mecha.m_9236_(), mecha, pilot, this.kind);
            slug.m_6034_(originX, muzzleY, originZ);
            slug.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, this.velocity, this.spread);
            mecha.m_9236_().m_7967_(slug);
        }
    }

    /**
     * The combo picks the strike: 1 or lower deals 55, 2 deals 62, and 3 or more is the finisher
     * at 130, with a larger box, stronger lift and weaker shove.
     */
    public void sweep(MechaEntity mecha, Player pilot, int combo) {
        boolean finisher = combo >= 3;
        // a finisher reaches further
        double reach = (mecha.m_20205_() * 0.5 + 5.5) * (finisher ? 1.4 : 1.0);
        Vec3 aim = pilot.m_20154_();
        // The box centre is pushed ahead along the look by this fraction of reach; the finisher's
        // centre sits nearer the mecha and lower, at 0.12 of its height.
        double along = finisher ? 0.25 : 0.6;
        double rise = finisher ? 0.12 : this.muzzleHeight;
        Vec3 centre = mecha.m_20182_()
                .m_82520_(aim.f_82479_ * reach * along, mecha.m_20206_() * rise, aim.f_82481_ * reach * along);
        double depth = finisher ? 6.0 : 4.0;
        // A zero-size box grown by reach in X and Z and by depth in Y, so it spans 2 * reach
        // across and 2 * depth tall around the centre.
        AABB hitArea = new AABB(centre, centre).m_82377_(reach, depth, reach);
        float damage = finisher ? 130.0F : (combo == 2 ? 62.0F : 55.0F);
        // Skips the mecha itself, non-living and dead entities, and anyone friendly to the pilot.
        List<Entity> struck = mecha.m_9236_().m_6249_(mecha, hitArea,
                entity -> entity instanceof LivingEntity && entity.m_6084_() && !ProjectileGuard.friendly(pilot, entity));
        for (Entity entity : struck) {
            // Damage is sourced as a mob attack by the mecha, not by the pilot.
            entity.m_6469_(mecha.m_269291_().m_269333_(mecha), damage);
            // knock the target away from the mecha and lift it
            Vec3 away = entity.m_20182_().m_82546_(mecha.m_20182_()).m_82541_();
            double shove = finisher ? 0.9 : 1.4;
            double lift = finisher ? 1.25 : 0.55;
            entity.m_20256_(entity.m_20184_().m_82520_(away.f_82479_ * shove, lift, away.f_82481_ * shove));
            // Marks the entity so its changed velocity is sent to clients.
            entity.f_19864_ = true;
        }
        // Particles and sound are emitted only when the level is a server level; the damage above
        // is not gated this way.
        if (mecha.m_9236_() instanceof ServerLevel level) {
            if (finisher) {
                level.m_8767_(ParticleTypes.f_123813_, centre.f_82479_, centre.f_82480_ + 0.5, centre.f_82481_,
                        6, reach * 0.35, 0.4, reach * 0.35, 0.0);
                level.m_8767_(ParticleTypes.f_123796_, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                        90, reach * 0.6, 0.3, reach * 0.6, 0.12);
                level.m_8767_(ParticleTypes.f_123797_, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                        120, reach * 0.5, 1.0, reach * 0.5, 0.5);
                level.m_6263_(null, mecha.m_20185_(), mecha.m_20186_(), mecha.m_20189_(),
                        SoundEvents.f_11913_, SoundSource.HOSTILE, 1.2F, 0.55F);
            } else {
                level.m_8767_(ParticleTypes.f_123766_, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                        8, reach * 0.4, 1.0, reach * 0.4, 0.0);
                level.m_8767_(ParticleTypes.f_123797_, centre.f_82479_, centre.f_82480_, centre.f_82481_,
                        40, reach * 0.5, 1.5, reach * 0.5, 0.2);
            }
        }
    }
}
