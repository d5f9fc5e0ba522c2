/*
 * Fixed table of mecha types, each row giving stats, hitbox size, view offsets, two MechaWeapon
 * mounts and the chassis item that stands for it. The constructor derives every asset path and
 * animation name from the id, so one id string ties a variant to its model, animation file, three
 * textures and eleven animation clips. Lookups go by ordinal, by id or by chassis item. The first
 * two fall back to VANGUARD on an unknown key, while forChassis returns null. texture picks one of
 * the three textures from a health fraction.
 */
package com.mm115926.vanguard.entity;

import com.mm115926.vanguard.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.item.Item;

import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The mecha roster. Adding a new mecha is data, not code: declare a variant here and supply its
 * geometry (geo/&lt;id&gt;.geo.json), its animations (animations/&lt;id&gt;.animation.json) and its
 * three health-band textures (textures/entity/&lt;id&gt;*.png).
 */
public enum MechaVariant {

    //      id        class         hp    spd cap arm  width height     view fwd  jump  flight
    VANGUARD("mecha",   MechaClass.LIGHT, 140, 0.220,200_000, 14, 1.9F, 6.4F, 7.95, 0.3, 0.90F, false,
            MechaWeapon.MISSILE, MechaWeapon.CANNON,  () -> ModItems.MECHA_CHASSIS.get()),

    LONGBOW("longbow", MechaClass.LIGHT, 200, 0.150,280_000, 18, 2.0F, 6.8F, 7.30, 0.3, 0.74F, false,
            MechaWeapon.MORTAR,  MechaWeapon.MISSILE, () -> ModItems.CHASSIS_LONGBOW.get()),

    MAW("maw",      MechaClass.LIGHT, 110, 0.300,170_000, 11, 1.9F, 5.6F, 6.45, 0.3, 1.02F, false,
            MechaWeapon.CANNON,  MechaWeapon.AUTOCANNON, () -> ModItems.CHASSIS_MAW.get()),

    /**
     * SKYWARDEN is the only row with flight set to true.
     */
    SKYWARDEN("skywarden", MechaClass.LIGHT, 95,  0.340,240_000,  9, 2.4F, 3.4F, 3.90, 1.1, 0.55F, true,
            MechaWeapon.MISSILE, MechaWeapon.AUTOCANNON, () -> ModItems.CHASSIS_SKYWARDEN.get()),

    /**
     * TITAN rows carry far larger health, capacity and hitboxes, but titan() reads only the weight
     * class, not these numbers.
     */
    COLOSSUS("colossus", MechaClass.TITAN, 900, 0.190,1_600_000, 30, 4.4F, 15.2F, 17.80, 1.0, 1.05F, false,
            MechaWeapon.CHAINSWORD, MechaWeapon.MISSILE, () -> ModItems.CHASSIS_COLOSSUS.get()),

    BULWARK("bulwark", MechaClass.TITAN, 1200, 0.140,2_000_000, 38, 4.6F, 15.4F, 17.95, 1.0, 0.72F, false,
            MechaWeapon.RAILGUN, MechaWeapon.MORTAR,  () -> ModItems.CHASSIS_BULWARK.get()),

    REAVER("reaver", MechaClass.TITAN, 760, 0.240,1_400_000, 24, 4.2F, 15.2F, 18.60, 1.0, 1.15F, false,
            MechaWeapon.SIEGE, MechaWeapon.AUTOCANNON, () -> ModItems.CHASSIS_REAVER.get());

    /**
     * Constants are looked up by position in byOrdinal, so reordering them changes which variant an
     * existing index maps to.
     */
    private final String id;
    /**
     * The only source of titan(); the variant holds no separate titan flag.
     */
    private final MechaClass weightClass;
    private final double maxHealth;
    private final double speed;
    private final int capacity;
    private final double armour;
    /**
     * Built once from the width and height arguments and returned as the same object on every
     * dimensions() call.
     */
    private final EntityDimensions dimensions;
    private final double viewHeight;
    private final double viewForward;
    private final float jumpPower;
    private final boolean flight;
    private final MechaWeapon primary;
    private final MechaWeapon secondary;
    /**
     * Deferred lookup of the chassis item, run on every chassis() and forChassis() call rather
     * than when the enum is created, so building the roster does not need the items to exist yet.
     */
    private final Supplier<Item> chassis;
    private final ResourceLocation model;
    private final ResourceLocation animations;
    private final ResourceLocation texture;
    private final ResourceLocation textureDamaged;
    private final ResourceLocation textureCritical;
    /**
     * One clip per action, all named animation.<id>.<action>.
     */
    private final RawAnimation idle, walk, run, sprint, fly, jump, death, crouch, swing, swing2, slam;

    MechaVariant(String id, MechaClass weightClass, double maxHealth, double speed, int capacity, double armour,
                 float width, float height, double viewHeight, double viewForward, float jumpPower, boolean flight,
                 MechaWeapon primary, MechaWeapon secondary, Supplier<Item> chassis) {
        this.id = id;
        this.weightClass = weightClass;
        this.maxHealth = maxHealth;
        this.speed = speed;
        this.capacity = capacity;
        this.armour = armour;
        // Example: COLOSSUS gets a box 4.4 wide and 15.2 tall.
        this.dimensions = EntityDimensions.m_20395_(width, height);
        this.viewHeight = viewHeight;
        this.viewForward = viewForward;
        this.jumpPower = jumpPower;
        this.flight = flight;
        this.primary = primary;
        this.secondary = secondary;
        this.chassis = chassis;
        // All asset paths use the mechavanguard namespace. For id maw this yields
        // geo/maw.geo.json, animations/maw.animation.json, and textures/entity/maw.png,
        // maw_damaged.png and maw_critical.png.
        this.model = new ResourceLocation("mechavanguard", "geo/" + id + ".geo.json");
        this.animations = new ResourceLocation("mechavanguard", "animations/" + id + ".animation.json");
        this.texture = new ResourceLocation("mechavanguard", "textures/entity/" + id + ".png");
        this.textureDamaged = new ResourceLocation("mechavanguard", "textures/entity/" + id + "_damaged.png");
        this.textureCritical = new ResourceLocation("mechavanguard", "textures/entity/" + id + "_critical.png");
        // Clip names follow the same id, e.g. animation.maw.walk; idle, walk, run, sprint, fly and
        // crouch loop.
        this.idle = RawAnimation.begin().thenLoop("animation." + id + ".idle");
        this.walk = RawAnimation.begin().thenLoop("animation." + id + ".walk");
        this.run = RawAnimation.begin().thenLoop("animation." + id + ".run");
        this.sprint = RawAnimation.begin().thenLoop("animation." + id + ".sprint");
        this.fly = RawAnimation.begin().thenLoop("animation." + id + ".fly");
        // Jump and death play once and hold their last frame, so a dead mecha stays in its final
        // pose.
        this.jump = RawAnimation.begin().thenPlayAndHold("animation." + id + ".jump");
        this.death = RawAnimation.begin().thenPlayAndHold("animation." + id + ".death");
        this.crouch = RawAnimation.begin().thenLoop("animation." + id + ".crouch");
        // Swing, swing2 and slam play once without holding, returning control to the other clips
        // when they end.
        this.swing = RawAnimation.begin().thenPlay("animation." + id + ".swing");
        this.swing2 = RawAnimation.begin().thenPlay("animation." + id + ".swing2");
        this.slam = RawAnimation.begin().thenPlay("animation." + id + ".slam");
    }

    /**
     * Negative indices and any index past REAVER at 6 fall back to VANGUARD instead of throwing.
     */
    public static MechaVariant byOrdinal(int index) {
        MechaVariant[] all = values();
        return index >= 0 && index < all.length ? all[index] : VANGUARD;
    }

    /**
     * Linear scan with exact string comparison; an unknown or null id returns VANGUARD, because
     * equals(null) is false.
     */
    public static MechaVariant byName(String id) {
        for (MechaVariant variant : values()) {
            if (variant.id.equals(id)) {
                return variant;
            }
        }
        return VANGUARD;
    }

    /**
     * Unlike byOrdinal and byName, this returns null when the item is no variant's chassis, so callers
     * must handle null.
     */
    public static MechaVariant forChassis(Item item) {
        // Compares item identity with ==, resolving each variant's supplier in declaration order;
        // the first match wins.
        for (MechaVariant variant : values()) {
            if (variant.chassis.get() == item) {
                return variant;
            }
        }
        return null;
    }

    public String id() { return this.id; }
    public MechaClass weightClass() { return this.weightClass; }
    public boolean titan() { return this.weightClass.titan(); }
    public double maxHealth() { return this.maxHealth; }
    public double speed() { return this.speed; }
    public int capacity() { return this.capacity; }
    public double armour() { return this.armour; }
    public EntityDimensions dimensions() { return this.dimensions; }
    public double viewHeight() { return this.viewHeight; }
    public double viewForward() { return this.viewForward; }
    public float jumpPower() { return this.jumpPower; }
    public boolean flight() { return this.flight; }
    public MechaWeapon primary() { return this.primary; }
    public MechaWeapon secondary() { return this.secondary; }
    public Item chassis() { return this.chassis.get(); }
    public ResourceLocation model() { return this.model; }
    public ResourceLocation animations() { return this.animations; }

    /**
     * Both thresholds are strict. At 0.8 the base texture is used, at exactly 0.66 or at 0.5 the
     * damaged one, and at exactly 0.33 or below the critical one.
     */
    public ResourceLocation texture(float healthFraction) {
        if (healthFraction > 0.66F) {
            return this.texture;
        }
        return healthFraction > 0.33F ? this.textureDamaged : this.textureCritical;
    }

    public RawAnimation idle() { return this.idle; }
    public RawAnimation walk() { return this.walk; }
    public RawAnimation run() { return this.run; }
    public RawAnimation jump() { return this.jump; }
    public RawAnimation death() { return this.death; }
    public RawAnimation crouch() { return this.crouch; }
    public RawAnimation sprint() { return this.sprint; }
    public RawAnimation fly() { return this.fly; }
    public RawAnimation swing() { return this.swing; }
    public RawAnimation swing2() { return this.swing2; }
    public RawAnimation slam() { return this.slam; }
}
