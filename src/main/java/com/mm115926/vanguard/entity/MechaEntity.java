package com.mm115926.vanguard.entity;

import com.mm115926.vanguard.item.ModuleItem;
import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.menu.MechaMenu;
import com.mm115926.vanguard.registry.ModItems;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A pilotable mecha: ridden by a player carrying the pilot suit, powered from an
 * internal energy store, armed with its variant's weapons and carrying a hold of
 * ammo, module and cargo slots.
 */
public class MechaEntity extends Mob implements GeoEntity, MenuProvider {

	/** What the crew may do in the mecha. */
	public enum Setting {
		/** Whether a second rider may board as the gunner. */
		ALLOW_PASSENGER("allow_passenger"),
		/** Whether anyone may ride as the gunner, not only those who may pilot. */
		PASSENGER_ANYONE("passenger_anyone"),
		/** Whether the gunner may fire. */
		GUNNER_MAY_FIRE("gunner_may_fire"),
		/** Whether the hold is closed to anyone who may not pilot. */
		HOLD_LOCKED("hold_locked");

		private final String id;
		Setting(String id) { this.id = id; }
		public String id() { return id; }
	}

	// --- synced data --------------------------------------------------------

	private static final EntityDataAccessor<Integer> DATA_ENERGY =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_COLOR =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Byte> DATA_MODULES =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135027_);
	private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135041_);
	private static final EntityDataAccessor<Integer> DATA_VARIANT =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_COOLDOWN_PRIMARY =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_COOLDOWN_SECONDARY =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	/** Banked ammo per weapon, refreshed whenever the hold changes. */
	private static final EntityDataAccessor<Integer> DATA_AMMO_PRIMARY =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_AMMO_SECONDARY =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> DATA_TIER =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> DATA_SPRINTING =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135035_);
	/** Whether the thrusters are switched on. */
	private static final EntityDataAccessor<Boolean> DATA_FLYING =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135035_);
	/** Whether the mecha is crouching; drives the crouch animation. */
	private static final EntityDataAccessor<Boolean> DATA_CROUCHING =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135035_);
	/** Rider-configurable rules, as a bitmask of {@link Setting} ordinals. */
	private static final EntityDataAccessor<Byte> DATA_SETTINGS =
			SynchedEntityData.m_135353_(MechaEntity.class, EntityDataSerializers.f_135027_);

	// --- hold layout --------------------------------------------------------

	public static final int SLOT_AMMO_START   = 0;
	public static final int SLOT_AMMO_MAX     = 12;
	public static final int SLOT_MODULE_START = 12;
	public static final int SLOT_MODULE_COUNT = 5;
	public static final int SLOT_CARGO_START  = SLOT_MODULE_START + SLOT_MODULE_COUNT;
	public static final int SLOT_CARGO_MAX    = 54;
	/**
	 * 12 + 5 + 54 gives 71 slots: ammo 0–11, modules 12–16, cargo 17–70. Only the first
	 * ammoSlots() of the ammo range are counted or fired from.
	 */
	public static final int SLOT_COUNT        = SLOT_CARGO_START + SLOT_CARGO_MAX;

	/** Slots in the old single-hold layout: six ammo, five modules, 18 cargo. */
	private static final int LEGACY_SLOT_COUNT   = 29;
	private static final int LEGACY_AMMO_COUNT   = 6;
	private static final int LEGACY_MODULE_START = LEGACY_AMMO_COUNT;
	private static final int LEGACY_CARGO_START  = LEGACY_MODULE_START + SLOT_MODULE_COUNT;
	/**
	 * 29 − (6 + 5) = 18 cargo slots. Old slots 0–5 map to 0–5, 6–10 to 12–16, and 11–28 to 17–34.
	 */
	private static final int LEGACY_CARGO_COUNT  = LEGACY_SLOT_COUNT - LEGACY_CARGO_START;

	/**
	 * Bits 0–2 are set: passengers are allowed, anyone may ride as gunner, and the gunner may
	 * fire. Bit 3 is clear, so the hold starts unlocked.
	 */
	private static final byte DEFAULT_SETTINGS = 0b111;

	// --- tuning -------------------------------------------------------------

	private static final int NOMINAL_CAPACITY = 200_000;
	private static final int DRAIN_IDLE = 1;
	private static final int DRAIN_MOVE = 4;
	private static final int DRAIN_HOVER = 45;
	/** Per tick while flying clear of the ground. */
	private static final int DRAIN_FLIGHT = 22;
	private static final int COST_JUMP = 600;
	/** Largest yaw change, in degrees per tick, the body will make toward the heading. */
	private static final float BODY_TURN_DEGREES = 6.0f;
	/** How far the head may swing to either side of facing, in degrees. */
	private static final float HEAD_YAW_LIMIT = 75.0f;
	/** How far the head may tip either way, in degrees. */
	private static final float HEAD_PITCH_LIMIT = 45.0f;
	private static final int DEATH_TICKS = 64;
	private static final int DEATH_TICKS_TITAN = 84;

	/** Ticks after the last melee swing in which the next one continues the combo. */
	private static final int COMBO_WINDOW = 70;
	/** Ticks after lighting the thrusters during which touching the ground doesn't cut them. */
	private static final int LIFT_OFF_TICKS = 12;

	/** Per tier, the stat bonus applied to every chassis. */
	private static final double TIER_STEP = 0.12;

	private final AnimatableInstanceCache animCache = GeckoLibUtil.createInstanceCache(this);
	private final MechaEnergy energy = new MechaEnergy();
	private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energy);
	/**
	 * Every content change rebuilds the module mask and the ammo counts through setChanged, on the
	 * server only.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
		@Override
		protected void onContentsChanged(int slot) {
			setChanged();
		}

		@Override
		public boolean isItemValid(int slot, @NotNull ItemStack stack) {
			// Module slots accept only modules; ammo slots accept only loadable ammunition;
			// the rest is freight, anything.
			if (slot >= SLOT_MODULE_START && slot < SLOT_MODULE_START + SLOT_MODULE_COUNT) {
				return stack.m_41720_() instanceof ModuleItem;
			}
			// Module slots were handled above, so this branch covers slots 0–11. It relies on the
			// module range starting where the ammo range ends; moving either constant changes
			// which slots take ammo.
			if (slot < SLOT_AMMO_START + SLOT_AMMO_MAX) {
				return isAmmo(stack);
			}
			return true;
		}

		@Override
		public int getSlotLimit(int slot) {
			if (slot >= SLOT_MODULE_START && slot < SLOT_MODULE_START + SLOT_MODULE_COUNT) {
				// One module per slot. The module mask records each kind once, so a second copy in
				// the same slot would add nothing.
				return 1;
			}
			return 64;
		}
	};
	private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);

	/** Jump held by the pilot: climbs under thrusters, otherwise jumps or hovers. */
	private boolean jumpInput;
	/** Descend held by the pilot: bleeds altitude. Only matters with the thrusters lit. */
	private boolean descendInput;
	/** True until the jump button is released, so holding it jumps only once. */
	private boolean jumpConsumed;
	/** Last crouch input from the pilot. */
	private boolean crouchInput;
	/** Mirrors the pilot's sprint each tick. Raises the top speed and its cost. */
	private boolean sprintInput;

	/** Stage of the current melee combo, 1 to 3. */
	private int comboStage;
	/** Tick count past which the combo has lapsed and the next swing opens a fresh one. */
	private int comboExpiry;

	/** Body lean off vertical, smoothed toward the flight velocity. */
	private float leanPitch;
	private float leanRoll;

	/** Ticks left in which touching the ground doesn't cut freshly lit thrusters. */
	private int flightGrace;

	public MechaEntity(EntityType<? extends MechaEntity> type, Level level) {
		super(type, level);
		this.m_21530_();
		// Step height is owned by the weight class. The constructor starts at the
		// default variant's (light), and setVariant overwrites it on install.
		this.m_274367_(MechaClass.LIGHT.stepHeight());
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 140.0D)
				.m_22268_(Attributes.f_22279_, 0.22D)
				.m_22268_(Attributes.f_22278_, 1.0D)
				.m_22268_(Attributes.f_22284_, 14.0D)
				.m_22268_(Attributes.f_22285_, 6.0D)
				.m_22268_(Attributes.f_22281_, 9.0D)
				.m_22268_(Attributes.f_22277_, 0.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(DATA_ENERGY, 0);
		f_19804_.m_135372_(DATA_COLOR, 0x5A6B7A);
		f_19804_.m_135372_(DATA_MODULES, (byte) 0);
		f_19804_.m_135372_(DATA_OWNER, Optional.empty());
		f_19804_.m_135372_(DATA_VARIANT, MechaVariant.VANGUARD.ordinal());
		f_19804_.m_135372_(DATA_COOLDOWN_PRIMARY, 0);
		f_19804_.m_135372_(DATA_COOLDOWN_SECONDARY, 0);
		f_19804_.m_135372_(DATA_AMMO_PRIMARY, 0);
		f_19804_.m_135372_(DATA_AMMO_SECONDARY, 0);
		f_19804_.m_135372_(DATA_TIER, 0);
		f_19804_.m_135372_(DATA_SPRINTING, false);
		f_19804_.m_135372_(DATA_FLYING, false);
		f_19804_.m_135372_(DATA_CROUCHING, false);
		f_19804_.m_135372_(DATA_SETTINGS, DEFAULT_SETTINGS);
	}

	@Override
	protected void m_8099_() {
		// No AI: the mecha only moves under its pilot's control.
	}

	// --- variant ------------------------------------------------------------

	public MechaVariant getVariant() {
		return MechaVariant.byOrdinal(f_19804_.m_135370_(DATA_VARIANT));
	}

	public void setVariant(MechaVariant variant) {
		if (!m_9236_().f_46443_) {
			f_19804_.m_135381_(DATA_VARIANT, variant.ordinal());
		}
		applyVariantStats();
	}

	/** Applies the variant's size, step height and stats, scaled by the tier. */
	private void applyVariantStats() {
		MechaVariant v = getVariant();
		// Tier 3 gives 1 + 0.12 × 3 = 1.36, so each stat below is 36% over the variant's figure.
		double bonus = 1.0 + TIER_STEP * getTier();
		this.m_6210_();
		this.m_274367_(v.weightClass().stepHeight());
		applyAttribute(Attributes.f_22276_, v.maxHealth() * bonus);
		applyAttribute(Attributes.f_22279_, v.speed() * bonus);
		applyAttribute(Attributes.f_22284_, v.armour() * bonus);
		if (!m_9236_().f_46443_) {
			setEnergy(Math.min(getEnergy(), getCapacity()));
		}
	}

	/** Sets the variant and tier of a freshly assembled mecha and heals it to full. */
	public void installVariant(MechaVariant variant, int tier) {
		f_19804_.m_135381_(DATA_TIER, Mth.m_14045_(tier, 0, 3));
		// setVariant applies the tier's bonus, so the variant goes in last.
		setVariant(variant);
		// Healed after setVariant so the new maximum health applies.
		m_21153_(m_21233_());
	}

	/** The chassis tier, 0 to 3. */
	public int getTier() {
		return f_19804_.m_135370_(DATA_TIER);
	}

	private void applyAttribute(Attribute attribute, double value) {
		AttributeInstance inst = this.m_21051_(attribute);
		if (inst != null) {
			inst.m_22100_(value);
		}
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		// Dimensions are a function of the variant; re-derive them on both sides so the
		// collision box and the eye height track a swap.
		if (DATA_VARIANT.equals(key) || DATA_TIER.equals(key)) {
			applyVariantStats();
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return getVariant().dimensions();
	}

	// --- state --------------------------------------------------------------

	public int getEnergy() {
		return f_19804_.m_135370_(DATA_ENERGY);
	}

	public int getCapacity() {
		int base = getVariant().capacity();
		// Capacity is derived on every call, not stored. With a base of 100,000 the capacity
		// module gives 300,000, and removing it clamps stored energy back to 100,000 on the next
		// hold refresh.
		return hasModule(ModuleItem.Kind.CAPACITY) ? base * 3 : base;
	}

	private void setEnergy(int value) {
		int clamped = Mth.m_14045_(value, 0, getCapacity());
		energy.setRaw(clamped);
		f_19804_.m_135381_(DATA_ENERGY, clamped);
	}

	/** Energy debit. Returns false if the store can't cover it. */
	public boolean drain(int amount) {
		int stored = getEnergy();
		if (stored < amount) {
			return false;
		}
		setEnergy(stored - amount);
		return true;
	}

	/** Internal energy sink shared with the exposed IEnergyStorage. */
	public int receiveEnergy(int amount, boolean simulate) {
		int accepted = Math.min(amount, getCapacity() - getEnergy());
		if (!simulate && accepted > 0) {
			setEnergy(getEnergy() + accepted);
		}
		return accepted;
	}

	public ItemStackHandler inventory() {
		return inventory;
	}

	/** Ammo slots on this chassis. */
	public int ammoSlots() {
		return getVariant().weightClass().ammoSlots();
	}

	/** Cargo slots on this chassis. */
	public int cargoSlots() {
		return getVariant().weightClass().cargoSlots();
	}

	/**
	 * Bit positions are Setting ordinals, and the mask is saved as a raw byte. Reordering the enum
	 * therefore reinterprets saved settings, and a byte has room for only eight.
	 */
	public boolean isSetting(Setting setting) {
		return (f_19804_.m_135370_(DATA_SETTINGS) & (1 << setting.ordinal())) != 0;
	}

	public void toggleSetting(Setting setting) {
		byte mask = f_19804_.m_135370_(DATA_SETTINGS);
		f_19804_.m_135381_(DATA_SETTINGS, (byte) (mask ^ (1 << setting.ordinal())));
	}

	/** True for whatever fits a weapon's clip. */
	public static boolean isAmmo(ItemStack stack) {
		for (MechaWeapon weapon : MechaWeapon.values()) {
			if (stack.m_150930_(weapon.ammo())) {
				return true;
			}
		}
		return false;
	}

	/** Rebuilds the derived hold data — modules and banked ammo — whenever a slot changes. */
	private void setChanged() {
		if (m_9236_().f_46443_) {
			return;
		}
		refreshModules();
		refreshAmmoCounts();
	}

	private void refreshModules() {
		byte mask = 0;
		for (int i = 0; i < SLOT_MODULE_COUNT; i++) {
			if (inventory.getStackInSlot(SLOT_MODULE_START + i).m_41720_() instanceof ModuleItem module) {
				// Bit positions are ModuleItem.Kind ordinals. The mask is rebuilt from the hold
				// rather than saved, but (byte) (1 << 8) is 0, so a ninth kind would never
				// register. Two slots holding the same kind set a single bit.
				mask |= (byte) (1 << module.kind().ordinal());
			}
		}
		f_19804_.m_135381_(DATA_MODULES, mask);
		// Capacity module may have changed; re-clamp.
		setEnergy(getEnergy());
	}

	private void refreshAmmoCounts() {
		MechaVariant v = getVariant();
		f_19804_.m_135381_(DATA_AMMO_PRIMARY, countAmmo(v.primary()));
		f_19804_.m_135381_(DATA_AMMO_SECONDARY, countAmmo(v.secondary()));
	}

	/** Rounds of this weapon's ammo banked in the hold; unlimited for ammo-less weapons. */
	public int countAmmo(MechaWeapon weapon) {
		if (!weapon.needsAmmo()) {
			// A sentinel that is never decremented: consumeAmmo takes nothing from such weapons,
			// and canFire skips the ammo test for them.
			return Integer.MAX_VALUE;
		}
		int count = 0;
		for (int i = 0; i < ammoSlots(); i++) {
			ItemStack stack = inventory.getStackInSlot(SLOT_AMMO_START + i);
			if (stack.m_150930_(weapon.ammo())) {
				count += stack.m_41613_();
			}
		}
		return count;
	}

	/** Takes one round of this weapon's ammo from the hold; false when it is dry. */
	private boolean consumeAmmo(MechaWeapon weapon) {
		if (!weapon.needsAmmo()) {
			return true;
		}
		for (int i = 0; i < ammoSlots(); i++) {
			ItemStack stack = inventory.getStackInSlot(SLOT_AMMO_START + i);
			if (stack.m_150930_(weapon.ammo())) {
				stack.m_41774_(1);
				// The slot is written back after one round is taken so that onContentsChanged
				// fires and the banked counts are rebuilt. An emptied stack is replaced with the
				// empty stack.
				inventory.setStackInSlot(SLOT_AMMO_START + i, stack.m_41619_() ? ItemStack.f_41583_ : stack);
				return true;
			}
		}
		return false;
	}

	public boolean hasModule(ModuleItem.Kind module) {
		return (f_19804_.m_135370_(DATA_MODULES) & (1 << module.ordinal())) != 0;
	}

	/** True when this hull can be lifted clear of the ground by thrusters or frame. */
	public boolean canFly() {
		return getVariant().flight() || hasModule(ModuleItem.Kind.THRUSTER);
	}

	/**
	 * Whether the thrusters are lit for this hull. Flying variants always are;
	 * otherwise the {@link ModuleItem.Kind#THRUSTER} module has to be fitted <em>and</em> switched on.
	 */
	public boolean flightActive() {
		return canFly() && (getVariant().flight() || f_19804_.m_135370_(DATA_FLYING));
	}

	/** Switches the thrusters on or off, for variants that only fly with the thruster module. */
	public void toggleFlight() {
		if (m_9236_().f_46443_ || getVariant().flight()) {
			return;
		}
		// Switching off takes this same path, so an empty store blocks toggling here; tickFlight
		// cuts the thrusters in that case anyway.
		if (!canFly() || getEnergy() <= 0) {
			return;
		}
		boolean lit = !f_19804_.m_135370_(DATA_FLYING);
		f_19804_.m_135381_(DATA_FLYING, lit);
		if (lit) {
			// Keep the ground from cutting the thrusters right away.
			flightGrace = LIFT_OFF_TICKS;
			// Kick clear of the ground.
			Vec3 v = m_20184_();
			// Vertical speed becomes at least 0.38; a faster climb already under way is kept.
			m_20334_(v.f_82479_, Math.max(v.f_82480_, 0.38), v.f_82481_);
			f_19812_ = true;
		}
		m_9236_().m_5594_(null, m_20183_(), lit ? SoundEvents.f_11874_ : SoundEvents.f_11937_,
				SoundSource.NEUTRAL, 0.7f, lit ? 0.8f : 1.2f);
		if (m_6688_() instanceof Player pilot) {
			pilot.m_5661_(Component.m_237115_(
					lit ? "message.mechavanguard.thrusters_on" : "message.mechavanguard.thrusters_off"), true);
		}
	}

	/** Switches the thrusters off. Never powers them up. */
	private void cutThrusters() {
		if (!m_9236_().f_46443_ && f_19804_.m_135370_(DATA_FLYING)) {
			f_19804_.m_135381_(DATA_FLYING, false);
		}
	}

	/**
	 * Fails when the kind is already fitted or all five module slots are full.
	 */
	public boolean installModule(ModuleItem.Kind module) {
		if (hasModule(module)) {
			return false;
		}
		for (int i = 0; i < SLOT_MODULE_COUNT; i++) {
			if (inventory.getStackInSlot(SLOT_MODULE_START + i).m_41619_()) {
				inventory.setStackInSlot(SLOT_MODULE_START + i, new ItemStack(moduleItem(module)));
				refreshModules();
				return true;
			}
		}
		return false;
	}

	/** Every module the chassis carries, in enum order. */
	public EnumSet<ModuleItem.Kind> installedModules() {
		EnumSet<ModuleItem.Kind> out = EnumSet.noneOf(ModuleItem.Kind.class);
		for (ModuleItem.Kind module : ModuleItem.Kind.values()) {
			if (hasModule(module)) {
				out.add(module);
			}
		}
		return out;
	}

	public Optional<UUID> getOwnerId() {
		return f_19804_.m_135370_(DATA_OWNER);
	}

	public void setOwnerId(UUID id) {
		f_19804_.m_135381_(DATA_OWNER, Optional.ofNullable(id));
	}

	public boolean mayPilot(Player player) {
		Optional<UUID> owner = getOwnerId();
		// && binds tighter than ||, so the last two checks together form the third way to qualify.
		// With no owner, anyone may pilot.
		return owner.isEmpty() || owner.get().equals(player.m_20148_()) || player.m_7500_() && player.m_20310_(2);
	}

	public int getColor() {
		return f_19804_.m_135370_(DATA_COLOR);
	}

	public void setColor(int rgb) {
		f_19804_.m_135381_(DATA_COLOR, rgb);
	}

	// --- piloting -----------------------------------------------------------

	/** The first rider, if it is a player who may pilot and carries the full pilot suit. */
	@Nullable
	@Override
	public LivingEntity m_6688_() {
		Entity first = m_146895_();
		if (first instanceof Player player && mayPilot(player) && hasSuit(player)) {
			return player;
		}
		return null;
	}

	/** True when the player carries all four pilot suit pieces anywhere in the inventory. */
	public static boolean hasSuit(Player player) {
		return carries(player, ModItems.PILOT_HELMET.get())
				&& carries(player, ModItems.PILOT_CHESTPLATE.get())
				&& carries(player, ModItems.PILOT_LEGGINGS.get())
				&& carries(player, ModItems.PILOT_BOOTS.get());
	}

	private static boolean carries(Player player, Item item) {
		Inventory bag = player.m_150109_();
		for (int i = 0; i < bag.m_6643_(); i++) {
			if (bag.m_8020_(i).m_150930_(item)) {
				return true;
			}
		}
		// The offhand counts too.
		return player.m_21206_().m_150930_(item);
	}

	/** Releasing jump re-arms the next jump. */
	public void setJumpInput(boolean held) {
		if (!held) {
			jumpConsumed = false;
		}
		jumpInput = held;
	}

	public void setDescendInput(boolean held) {
		descendInput = held;
	}

	public void setCrouchInput(boolean held) {
		crouchInput = held;
		// The crouch pose is synced from the server.
		if (!m_9236_().f_46443_ && this.m_6047_() != held) {
			f_19804_.m_135381_(DATA_CROUCHING, held);
		}
	}

	public void setSprintInput(boolean held) {
		sprintInput = held;
		if (!m_9236_().f_46443_ && f_19804_.m_135370_(DATA_SPRINTING) != held) {
			f_19804_.m_135381_(DATA_SPRINTING, held);
		}
	}

	public boolean isSprintingHard() {
		return f_19804_.m_135370_(DATA_SPRINTING);
	}

	@Override
	public boolean m_6047_() {
		return f_19804_.m_135370_(DATA_CROUCHING);
	}

	/** Dismounts the given rider. */
	public void requestDismount(Player player) {
		player.m_8127_();
	}

	/** Opens the hold screen for a player, server-side. */
	public void openInventory(Player player) {
		if (!m_9236_().f_46443_ && player instanceof ServerPlayer sp) {
			NetworkHooks.openScreen(sp, this, buf -> buf.m_130130_(m_19879_()));
		}
	}

	@Override
	public Component m_5446_() {
		return Component.m_237115_("entity.mechavanguard.mecha." + getVariant().id());
	}

	@Override
	public @Nullable AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
		return new MechaMenu(id, playerInventory, this);
	}

	// --- tick ---------------------------------------------------------------

	@Override
	public void m_8119_() {
		super.m_8119_();
		tickCooldowns();
		tickFlight();
		tickLean();

		if (!m_9236_().f_46443_ && m_6688_() instanceof Player pilot) {
			// Keep the pilot's air topped up.
			pilot.m_20301_(pilot.m_6062_());
			// Reapplied every 40 ticks for 260 ticks, so the effect never lapses while a pilot is
			// aboard with the module fitted.
			if (hasModule(ModuleItem.Kind.NIGHT_VISION) && f_19797_ % 40 == 0) {
				pilot.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 260, 0, true, false));
			}
		}
	}

	/**
	 * Eases body lean toward the flight velocity, expressed in the body's frame:
	 * forward motion tips the nose down, sideways motion tips that side down.
	 */
	private void tickLean() {
		float targetPitch = 0.0f;
		float targetRoll = 0.0f;
		if (flightActive() && !m_20096_()) {
			// Lean reads the actual velocity, and trims level on the ground.
			double velX = m_20185_() - f_19854_;
			double velZ = m_20189_() - f_19856_;
			float yawRad = f_20883_ * 0.017453292f;
			// Forward is the velocity along the body's facing, (-sin, cos) of its yaw, and right
			// is the component across it.
			double forward = -velX * Mth.m_14031_(yawRad) + velZ * Mth.m_14089_(yawRad);
			double right = -velX * Mth.m_14089_(yawRad) - velZ * Mth.m_14031_(yawRad);
			// At 0.5 blocks a tick forward, the target pitch is 13 degrees; it caps at 22 from
			// about 0.85 blocks a tick. Roll uses 30 degrees per block and caps at 20.
			targetPitch = (float) Mth.m_14008_(forward * 26.0, -22.0, 22.0);
			targetRoll = (float) Mth.m_14008_(right * 30.0, -20.0, 20.0);
		}
		// Each tick closes 18% of the remaining gap, which is about 86% after ten ticks.
		leanPitch += (targetPitch - leanPitch) * 0.18f;
		leanRoll += (targetRoll - leanRoll) * 0.18f;
	}

	/** Degrees the body tips nose-down under forward motion. */
	public float leanPitch() {
		return leanPitch;
	}

	/** Degrees the body tips sideways while drifting. */
	public float leanRoll() {
		return leanRoll;
	}

	private void tickCooldowns() {
		if (m_9236_().f_46443_) {
			return;
		}
		int primary = f_19804_.m_135370_(DATA_COOLDOWN_PRIMARY);
		if (primary > 0) {
			f_19804_.m_135381_(DATA_COOLDOWN_PRIMARY, primary - 1);
		}
		int secondary = f_19804_.m_135370_(DATA_COOLDOWN_SECONDARY);
		if (secondary > 0) {
			f_19804_.m_135381_(DATA_COOLDOWN_SECONDARY, secondary - 1);
		}
	}

	// --- damage -------------------------------------------------------------

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Only the part of a fall beyond 8 blocks counts, at 35% of the given multiplier, so a
		// 20-block fall is passed on as 12.
		int damage = this.m_5639_(Math.max(0.0f, fallDistance - 8.0f), multiplier * 0.35f);
		if (damage <= 0) {
			return false;
		}
		m_5496_(SoundEvents.f_12058_, 1.0f, 0.7f);
		m_6469_(source, damage);
		return true;
	}

	/** Ignores friendly fire and tagged damage; the armour module cuts the rest by 30%. */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Friendly fire does not hurt the hull.
		Entity attacker = source.m_7639_();
		if (attacker != null && ProjectileGuard.friendly(attacker, this)) {
			return false;
		}
		if (source.m_269533_(DamageTypeTags.f_268581_)) {
			return false;
		}
		if (hasModule(ModuleItem.Kind.ARMOR)) {
			// Applied after the friendly-fire and tag checks, so an ignored hit stays ignored; 10
			// damage becomes 7.
			amount *= 0.7f;
		}
		return super.m_6469_(source, amount);
	}

	/** Frozen in place while dying. */
	@Override
	protected boolean m_6107_() {
		return this.m_21224_();
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		if (!m_9236_().f_46443_) {
			m_20153_();
		}
	}

	@Override
	protected void m_6153_() {
		f_20919_++;
		// Titans take longer to go down.
		int span = getVariant().titan() ? DEATH_TICKS_TITAN : DEATH_TICKS;
		// Removal comes when the counter reaches 64, or 84 for titans.
		if (f_20919_ >= span && !m_9236_().m_5776_()) {
			m_9236_().m_7605_(this, (byte) 60);
			m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	// --- combat -------------------------------------------------------------

	/** The weapon mounted on a trigger. */
	public MechaWeapon weapon(boolean primary) {
		MechaVariant variant = getVariant();
		return primary ? variant.primary() : variant.secondary();
	}

	public int cooldown(boolean primary) {
		return f_19804_.m_135370_(primary ? DATA_COOLDOWN_PRIMARY : DATA_COOLDOWN_SECONDARY);
	}

	/** Banked ammo for a trigger, as counted from the hold; {@code Integer.MAX_VALUE} if ammo-less. */
	public int ammo(boolean primary) {
		return f_19804_.m_135370_(primary ? DATA_AMMO_PRIMARY : DATA_AMMO_SECONDARY);
	}

	/** True when the weapon is off cooldown, charged, and has ammo left. */
	public boolean canFire(boolean primary) {
		MechaWeapon weapon = weapon(primary);
		return cooldown(primary) <= 0
				&& getEnergy() >= weapon.energyCost()
				&& (!weapon.needsAmmo() || ammo(primary) > 0);
	}

	/**
	 * Fires the weapon on a trigger. Returns null on success or while cooling down,
	 * otherwise a translation key for why it did not fire.
	 */
	@Nullable
	public String fire(boolean primary, Player pilot) {
		MechaWeapon weapon = weapon(primary);
		if (cooldown(primary) > 0) {
			return null;
		}
		if (getEnergy() < weapon.energyCost()) {
			return "message.mechavanguard.no_power";
		}
		// Power is checked before ammo is taken, so a shot refused for power costs no round. The
		// drain below is covered by that check.
		if (!consumeAmmo(weapon)) {
			return "message.mechavanguard.no_ammo";
		}
		drain(weapon.energyCost());
		f_19804_.m_135381_(primary ? DATA_COOLDOWN_PRIMARY : DATA_COOLDOWN_SECONDARY, weapon.cooldown());
		refreshAmmoCounts();
		if (weapon.melee()) {
			int stage = advanceCombo();
			weapon.sweep(this, pilot, stage);
			String clip = stage == 3 ? "slam_" : stage == 2 ? "swing2_" : "swing_";
			triggerAnim("action", clip + getVariant().id());
			// The slam triples the cooldown.
			if (stage == 3) {
				f_19804_.m_135381_(primary ? DATA_COOLDOWN_PRIMARY : DATA_COOLDOWN_SECONDARY, weapon.cooldown() * 3);
			}
		} else {
			weapon.fire(this, pilot);
		}
		m_9236_().m_5594_(null, m_20183_(), weapon.sound(), SoundSource.HOSTILE,
				weapon.explosive() ? 1.0f : 0.6f, weapon.explosive() ? 0.7f : 1.6f);
		return null;
	}

	/** Advances the melee combo. Returns the stage this swing is: 1, 2, or the slam. */
	private int advanceCombo() {
		// The comparison is strict. A swing at tick 100 sets the expiry to 170: a swing at 170
		// continues the combo, and one at 171 starts over at stage 1. Stages run 1, 2, 3 and then
		// wrap back to 1.
		if (f_19797_ > comboExpiry) {
			comboStage = 0;
		}
		comboStage = comboStage % 3 + 1;
		comboExpiry = f_19797_ + COMBO_WINDOW;
		return comboStage;
	}

	/** Dismantles the mecha into its parts and the contents of its hold. */
	public void recoverAsItems(Player player) {
		m_20153_();
		int tier = getTier();
		boolean large = getVariant().titan();
		m_19983_(new ItemStack(getVariant().chassis()));
		// Parts keep the assembly tier.
		m_19983_(tiered(large ? ModItems.TITAN_LEGS.get() : ModItems.MECHA_LEGS.get(), tier));
		m_19983_(tiered(large ? ModItems.TITAN_ARMS.get() : ModItems.MECHA_ARMS.get(), tier));
		m_19983_(tiered(large ? ModItems.TITAN_COCKPIT.get() : ModItems.MECHA_COCKPIT.get(), tier));
		spillHold();
		m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12055_, SoundSource.BLOCKS, 1.0f, 0.8f);
		m_146870_();
	}

	/** Stamps a component with the assembly tier, so the stats survive a dismantle. */
	private static ItemStack tiered(Item item, int tier) {
		ItemStack stack = new ItemStack(item);
		// Tier 0 leaves the part unstamped, the same as a freshly made one.
		if (tier > 0) {
			PartItem.setTier(stack, tier);
		}
		return stack;
	}

	/** The item that installs this module. */
	public static Item moduleItem(ModuleItem.Kind module) {
		return switch (module) {
			case SPEED -> ModItems.MODULE_SPEED.get();
			case ARMOR -> ModItems.MODULE_ARMOR.get();
			case JETPACK -> ModItems.MODULE_JETPACK.get();
			case NIGHT_VISION -> ModItems.MODULE_NIGHT_VISION.get();
			case CAPACITY -> ModItems.MODULE_CAPACITY.get();
			case THRUSTER -> ModItems.MODULE_THRUSTER.get();
		};
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// Salvage from the wreck.
		m_19983_(new ItemStack(ModItems.DAMAGED_PART.get(), 2 + f_19796_.m_188503_(3)));
		m_19983_(new ItemStack(ModItems.ALLOY_PLATE.get(), 3 + f_19796_.m_188503_(4)));
		// The hold spills whole.
		spillHold();
	}

	/** Drops and empties the whole hold — used on death and when the mecha is dismantled. */
	private void spillHold() {
		// Covers all 71 slots, including ammo and cargo slots past this chassis's counts. Each
		// cleared slot fires onContentsChanged.
		for (int i = 0; i < inventory.getSlots(); i++) {
			ItemStack stack = inventory.getStackInSlot(i);
			if (!stack.m_41619_()) {
				m_19983_(stack);
				inventory.setStackInSlot(i, ItemStack.f_41583_);
			}
		}
	}

	// --- persistence --------------------------------------------------------

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Energy", getEnergy());
		tag.m_128405_("Color", getColor());
		tag.m_128405_("Tier", getTier());
		tag.m_128344_("Settings", f_19804_.m_135370_(DATA_SETTINGS));
		// Saved by id, not by the ordinal the synced value uses, so the saved form doesn't depend
		// on MechaVariant's order.
		tag.m_128359_("Variant", getVariant().id());
		tag.m_128365_("Inventory", inventory.serializeNBT());
		getOwnerId().ifPresent(id -> tag.m_128362_("Owner", id));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Tier goes in before the variant, so the stats setVariant applies already carry the tier
		// bonus.
		f_19804_.m_135381_(DATA_TIER, tag.m_128451_("Tier"));
		// Saves without the key get DEFAULT_SETTINGS; a stored byte is used bit for bit.
		f_19804_.m_135381_(DATA_SETTINGS, tag.m_128441_("Settings") ? tag.m_128445_("Settings") : DEFAULT_SETTINGS);
		if (tag.m_128441_("Variant")) {
			setVariant(MechaVariant.byName(tag.m_128461_("Variant")));
		}
		if (tag.m_128441_("Inventory")) {
			readInventory(tag.m_128469_("Inventory"));
		}
		// Hulls saved before the hold had module slots kept their modules as a list of ids.
		ListTag legacy = tag.m_128437_("Modules", 8);
		// Each listed id takes the first free module slot. Unknown ids and kinds already fitted
		// are skipped, and any beyond the free slots are dropped.
		for (int i = 0; i < legacy.size(); i++) {
			ModuleItem.Kind module = ModuleItem.Kind.byId(legacy.m_128778_(i));
			if (module != null) {
				installModule(module);
			}
		}
		// Rebuild the derived hold data and re-apply the capacity rating.
		setChanged();
		if (tag.m_128441_("Color")) {
			setColor(tag.m_128451_("Color"));
		}
		if (tag.m_128403_("Owner")) {
			setOwnerId(tag.m_128342_("Owner"));
		}
		// Energy is set last because setEnergy clamps to getCapacity(), which depends on the
		// variant and on a fitted capacity module. Set any earlier, a charge of 250,000 on a hull
		// whose base of 100,000 is tripled by the module would be cut to 100,000.
		setEnergy(tag.m_128451_("Energy"));
	}

	/** Reads a hold written by any earlier layout into the current one, slot for slot where they survive. */
	private void readInventory(CompoundTag tag) {
		ItemStackHandler saved = new ItemStackHandler(SLOT_COUNT);
		saved.deserializeNBT(tag);
		int size = saved.getSlots();

		// setSize replaces the live hold with empty slots, so nothing held before the load
		// survives the copy.
		inventory.setSize(SLOT_COUNT);
		// Saves from the current layout always hold SLOT_COUNT slots, so exactly 29 marks the old
		// layout. deserializeNBT resizes to the saved slot count when the tag records one, so the
		// handler's starting size doesn't decide this.
		if (size == LEGACY_SLOT_COUNT) {
			copy(saved, 0, inventory, SLOT_AMMO_START, LEGACY_AMMO_COUNT);
			copy(saved, LEGACY_MODULE_START, inventory, SLOT_MODULE_START, SLOT_MODULE_COUNT);
			copy(saved, LEGACY_CARGO_START, inventory, SLOT_CARGO_START, LEGACY_CARGO_COUNT);
		} else {
			// Any other layout is copied slot for slot; slots past 71 in a larger save are
			// dropped.
			copy(saved, 0, inventory, 0, Math.min(size, SLOT_COUNT));
		}
	}

	private static void copy(ItemStackHandler from, int fromStart, ItemStackHandler to, int toStart, int count) {
		for (int i = 0; i < count; i++) {
			// setStackInSlot applies neither isItemValid nor the slot limit, so stacks land
			// exactly as saved. Each write still fires onContentsChanged.
			to.setStackInSlot(toStart + i, from.getStackInSlot(fromStart + i));
		}
	}

	// --- capabilities -------------------------------------------------------

	/**
	 * Exposed energy path: inserting is live; extraction is disabled — discharge
	 * goes only through this entity's own weapon and movement sinks.
	 */
	private class MechaEnergy extends EnergyStorage {
		MechaEnergy() {
			// The arguments are capacity 200,000, insert 20,000, extract 0 and starting energy 0.
			// Both getters and receiveEnergy are overridden to read the mecha instead.
			super(NOMINAL_CAPACITY, 20_000, 0, 0);
		}

		void setRaw(int value) {
			// Keeps the inherited field equal to the synced value, for any inherited code that
			// reads it directly.
			this.energy = value;
		}

		@Override
		public int getEnergyStored() {
			return MechaEntity.this.getEnergy();
		}

		@Override
		public int getMaxEnergyStored() {
			return MechaEntity.this.getCapacity();
		}

		@Override
		public int receiveEnergy(int maxReceive, boolean simulate) {
			// Each insert is capped at 20,000, so a push of 50,000 stores at most 20,000 per call.
			return MechaEntity.this.receiveEnergy(Math.min(maxReceive, 20_000), simulate);
		}

		@Override
		public boolean canExtract() {
			return false;
		}
	}

	@NotNull
	@Override
	public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		if (cap == ForgeCapabilities.ENERGY) {
			return energyCap.cast();
		}
		if (cap == ForgeCapabilities.ITEM_HANDLER) {
			return inventoryCap.cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		energyCap.invalidate();
		inventoryCap.invalidate();
	}

	// --- navigation ---------------------------------------------------------

	/**
	 * The mecha turns only as fast as its drive allows, so a pilot's yaw is a heading
	 * to ease toward, not a snap to mirror. Also runs jumping and pays the running drain.
	 */
	@Override
	protected void m_274498_(Player player, Vec3 travelVector) {
		super.m_274498_(player, travelVector);
		boolean moving = player.f_20902_ != 0.0f || player.f_20900_ != 0.0f;
		if (moving) {
			float delta = Mth.m_14177_(player.m_146908_() - this.m_146908_());
			// With the pilot's heading 90 degrees off, the body needs 15 ticks at 6 degrees a
			// tick. It turns only while moving.
			this.m_146922_(this.m_146908_() + Mth.m_14036_(delta, -BODY_TURN_DEGREES, BODY_TURN_DEGREES));
		}
		f_20883_ = this.m_146908_();
		f_19859_ = this.m_146908_();
		float headDelta = Mth.m_14177_(player.m_146908_() - this.m_146908_());
		// The head may lead the body by up to 75 degrees either way, and it stays at that limit
		// until the body catches up.
		f_20885_ = this.m_146908_() + Mth.m_14036_(headDelta, -HEAD_YAW_LIMIT, HEAD_YAW_LIMIT);
		f_20886_ = f_20885_;
		this.m_146926_(Mth.m_14036_(player.m_146909_(), -HEAD_PITCH_LIMIT, HEAD_PITCH_LIMIT));
		// tickJump runs on both sides, before the early return; only the server charges its
		// energy. The running drain below is server-only and takes the last of the store.
		tickJump();
		if (m_9236_().f_46443_) {
			return;
		}
		float scale = getVariant().weightClass().drainScale();
		// The sprint surcharge applies only on the ground. At a drain scale of 1.0, the cost per
		// tick is 1 idle, 4 moving, 9 sprinting (8.8 rounded) and 22 flying.
		if (sprintInput && moving && m_20096_()) {
			scale *= 2.2f;
		}
		if (flightActive() && !m_20096_()) {
			setEnergy(getEnergy() - Math.round(DRAIN_FLIGHT * scale));
		} else {
			setEnergy(getEnergy() - Math.round((moving ? DRAIN_MOVE : DRAIN_IDLE) * scale));
		}
	}

	/** Cuts the thrusters when grounded, dry or pilotless; otherwise climbs, sinks or holds altitude. */
	private void tickFlight() {
		// Decremented before the ground check. With LIFT_OFF_TICKS at 12, ground contact cuts
		// freshly lit thrusters again from the 12th tick after lighting.
		if (flightGrace > 0) {
			flightGrace--;
		}
		// && binds tighter than ||, so the grace only shields ground contact. An empty store or a
		// missing pilot cuts the thrusters at once. Flying variants ignore this, because
		// cutThrusters only clears the toggle.
		if (m_20096_() && flightGrace <= 0 || getEnergy() <= 0 || m_6688_() == null) {
			cutThrusters();
		}
		if (!flightActive()) {
			if (m_20068_()) {
				m_20242_(false);
			}
			return;
		}
		// This is what stops lift for flying variants. flightActive stays true for them, so with
		// no energy or no pilot they reach here and the flag below follows powered.
		boolean powered = getEnergy() > 0 && m_6688_() != null;
		if (m_20068_() != powered) {
			m_20242_(powered);
		}
		if (!powered) {
			return;
		}
		Vec3 motion = m_20184_();
		double lift;
		// Jump wins when both are held. Climbing adds 0.1 a tick up to 0.42, and descending takes
		// 0.1 a tick down to -0.55. With neither, vertical speed keeps 55% each tick (0.4, 0.22,
		// 0.12), so the hull settles into a hover.
		if (jumpInput) {
			lift = Math.min(motion.f_82480_ + 0.1, 0.42);
		} else if (descendInput) {
			lift = Math.max(motion.f_82480_ - 0.1, -0.55);
		} else {
			lift = motion.f_82480_ * 0.55;
		}
		m_20334_(motion.f_82479_, lift, motion.f_82481_);
		f_19812_ = true;
		spawnThrusterPlume();
	}

	/** Exhaust from two nozzles on the back, every other tick. */
	private void spawnThrusterPlume() {
		if (m_9236_() instanceof ServerLevel server) {
			if (f_19797_ % 2 != 0) {
				return;
			}
			float yaw = f_20883_ * 0.017453292f;
			// The nozzles sit behind the body at 55% of its width, spread 22% of the width to
			// either side, at 72% of its height. A hull 2 blocks wide puts them 1.1 back and 0.44
			// out.
			double back = m_20205_() * 0.55;
			double spread = m_20205_() * 0.22;
			double y = m_20186_() + m_20206_() * 0.72;
			for (int side = -1; side <= 1; side += 2) {
				double x = m_20185_() + Mth.m_14031_(yaw) * back + Mth.m_14089_(yaw) * spread * side;
				double z = m_20189_() - Mth.m_14089_(yaw) * back + Mth.m_14031_(yaw) * spread * side;
				server.m_8767_(ParticleTypes.f_123744_, x, y, z, 6, 0.12, 0.12, 0.12, 0.04);
				server.m_8767_(ParticleTypes.f_123755_, x, y, z, 3, 0.2, 0.2, 0.2, 0.02);
				server.m_8767_(ParticleTypes.f_123756_, x, y, z, 1, 0.05, 0.05, 0.05, 0.0);
			}
		}
	}

	/** Without thrusters, jump hovers in mid-air with the jetpack module or jumps from the ground. */
	private void tickJump() {
		if (flightActive() || !jumpInput || jumpConsumed) {
			return;
		}
		// The jetpack only hovers hulls that cannot fly. With a thruster module fitted but unlit,
		// jump works from the ground only. Hover never sets jumpConsumed, so holding jump pays 45
		// energy each tick while airborne.
		if (hasModule(ModuleItem.Kind.JETPACK) && !canFly() && !m_20096_()) {
			hover();
			return;
		}
		// The press is consumed even when the store can't cover the cost. With less than 600
		// energy, the pilot must release and press again to retry.
		if (m_20096_() && getEnergy() > 0) {
			jumpConsumed = true;
			if (m_9236_().f_46443_ ? getEnergy() < COST_JUMP : !drain(COST_JUMP)) {
				return;
			}
			m_6135_();
			if (!m_9236_().f_46443_) {
				m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12312_, SoundSource.NEUTRAL, 0.8f, 0.6f);
			}
		}
	}

	/** One tick of jetpack lift, paid server-side; the client lifts only if the store covers it. */
	private void hover() {
		if (m_9236_().f_46443_ ? getEnergy() < DRAIN_HOVER : !drain(DRAIN_HOVER)) {
			return;
		}
		Vec3 motion = m_20184_();
		m_20334_(motion.f_82479_, Math.min(motion.f_82480_ + 0.09, 0.42), motion.f_82481_);
		f_19812_ = true;
		if (m_9236_() instanceof ServerLevel server) {
			server.m_8767_(ParticleTypes.f_123777_, m_20185_(), m_20186_() + m_20206_() * 0.5, m_20189_(), 4,
					0.4, 0.1, 0.4, 0.01);
		}
	}

	/** Jump strength comes from the variant; its energy cost is paid in {@link #tickJump}. */
	@Override
	public float m_6118_() {
		return getVariant().jumpPower() * m_20098_();
	}

	/** No input without energy; strafing and reversing are slowed. */
	@Override
	protected Vec3 m_274312_(Player driver, Vec3 travel) {
		// Without energy both the input and the speed below drop to zero, so the hull can't be
		// driven.
		if (getEnergy() <= 0) {
			return Vec3.f_82478_;
		}
		// Strafe at 40%, reverse at 30%.
		float strafe = driver.f_20900_ * 0.4f;
		float thrust = driver.f_20902_;
		if (thrust <= 0) {
			thrust *= 0.3f;
		}
		return new Vec3(strafe, 0.0, thrust);
	}

	@Override
	protected float m_245547_(Player driver) {
		// Multipliers stack. From a base of 0.22, the speed module and sprinting give 0.22 × 1.45
		// × 1.6 ≈ 0.51, and crouching in water gives 0.22 × 0.55 × 0.4 ≈ 0.048.
		float speed = (float) this.m_21133_(Attributes.f_22279_);
		if (hasModule(ModuleItem.Kind.SPEED)) {
			speed *= 1.45f;
		}
		if (this.m_20069_()) {
			speed *= 0.55f;
		}
		// Crouching slows the mecha; sprinting speeds it up, titans more.
		if (this.m_6047_()) {
			speed *= 0.4f;
		} else if (sprintInput) {
			speed *= getVariant().titan() ? 2.05f : 1.6f;
		}
		return getEnergy() > 0 ? speed : 0.0f;
	}

	/** Under thrusters with a pilot aboard, acceleration follows speed, quicker while sprinting. */
	@Override
	protected float m_274460_() {
		if (flightActive() && m_6688_() instanceof Player) {
			return m_6113_() * (sprintInput ? 0.55f : 0.35f);
		}
		return super.m_274460_();
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	/** Riders sit at the variant's view height. */
	@Override
	public double m_6048_() {
		return getVariant().viewHeight();
	}

	@Override
	protected void m_19956_(Entity passenger, Entity.MoveFunction callback) {
		if (!this.m_20363_(passenger)) {
			return;
		}
		MechaVariant v = getVariant();
		// The gunner sits behind and below the pilot, off to one side.
		boolean gunner = isGunner(passenger);
		double forward = gunner ? -v.viewForward() * 2.2 : v.viewForward();
		float yaw = f_20883_ * 0.017453292f;
		double side = gunner ? v.dimensions().f_20377_ * 0.3 : 0.0;
		double height = gunner ? v.viewHeight() - 1.4 : v.viewHeight();
		// Forward uses the body's (-sin, cos) and side uses its (cos, sin), the same frame
		// tickLean uses. The gunner sits 2.2 view-forward lengths back, 30% of the width aside and
		// 1.4 blocks lower.
		double x = this.m_20185_() - Mth.m_14031_(yaw) * forward + Mth.m_14089_(yaw) * side;
		double z = this.m_20189_() + Mth.m_14089_(yaw) * forward + Mth.m_14031_(yaw) * side;
		// The rider's eye offset is subtracted so that their eyes, not their feet, sit at the
		// computed height.
		double eye = passenger instanceof LivingEntity living ? living.m_20192_() : 0.0;
		callback.m_20372_(passenger, x, this.m_20186_() + height - eye, z);
		// Riders face the way the body faces.
		if (passenger instanceof LivingEntity living) {
			living.f_20883_ = f_20883_;
		}
	}

	/**
	 * Where a rider lands on dismount: two blocks to the mecha's side, on the first
	 * solid block found below.
	 */
	@Override
	public Vec3 m_7688_(LivingEntity passenger) {
		Direction side = this.m_6350_().m_122427_();
		double x = this.m_20185_() + side.m_122429_() * 2.0;
		double z = this.m_20189_() + side.m_122431_() * 2.0;
		Level level = this.m_9236_();
		BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos(
				Mth.m_14107_(x), Mth.m_14107_(this.m_20186_() + 1.0), Mth.m_14107_(z));
		// Scan up to six blocks down, never below the world floor.
		int floor = Math.max(level.m_141937_(), cursor.m_123342_() - 6);
		// The scan starts one block above the mecha's feet and moves down through blocks that
		// aren't solid. For a mecha standing at y 64 it checks 65 down to 60; if all are empty,
		// the rider is placed at 60 whatever lies below.
		while (cursor.m_123342_() > floor && level.m_8055_(cursor).m_60812_(level, cursor).m_83281_()) {
			cursor.m_122173_(Direction.DOWN);
		}
		return new Vec3(x, cursor.m_123342_() + 1.0, z);
	}

	@Override
	protected boolean m_7310_(Entity passenger) {
		int seats = getVariant().weightClass().crew();
		// No pilot yet: any caller becomes the pilot. Afterwards further seats up to the
		// crew size, and only while passengers are allowed.
		if (this.m_20197_().isEmpty()) {
			return true;
		}
		// The first rider is always accepted here; the owner and suit checks for piloting are made
		// when the player interacts.
		return this.m_20197_().size() < seats && isSetting(Setting.ALLOW_PASSENGER);
	}

	/** The second rider of a two-seat mecha, as opposed to its controlling passenger. */
	public boolean isGunner(Entity entity) {
		List<Entity> riders = this.m_20197_();
		// Seats go by position in the rider list: index 0 is the pilot candidate and index 1 is
		// the gunner.
		return riders.size() > 1 && riders.get(1) == entity;
	}

	/** Whether this rider may fire: the pilot always, the gunner only when allowed. */
	public boolean mayFire(Entity rider) {
		if (!this.m_20363_(rider)) {
			return false;
		}
		return !isGunner(rider) || isSetting(Setting.GUNNER_MAY_FIRE);
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	/** The mecha breathes underwater. */
	@Override
	public boolean m_6040_() {
		return true;
	}

	/** Air supply never runs out. */
	@Override
	public int m_6062_() {
		return 300;
	}

	@Override
	public int m_7305_(int currentAir) {
		return m_6062_();
	}

	@Override
	public boolean canDrownInFluidType(FluidType fluidType) {
		return false;
	}

	// --- pilot commands -----------------------------------------------------

	/** Right-click dyes or boards the mecha; crouching opens the hold. */
	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		// Leave wrench use to the wrench.
		if (held.m_150930_(ModItems.WRENCH.get())) {
			return InteractionResult.PASS;
		}

		if (held.m_41720_() instanceof DyeItem dye) {
			if (!mayPilot(player)) {
				if (!m_9236_().f_46443_) {
					player.m_5661_(Component.m_237115_("message.mechavanguard.not_yours"), true);
				}
				return InteractionResult.m_19078_(m_9236_().f_46443_);
			}
			if (!m_9236_().f_46443_) {
				setColor(dye.m_41089_().m_41071_());
				if (!player.m_150110_().f_35937_) {
					held.m_41774_(1);
				}
				m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_144133_, SoundSource.NEUTRAL, 1.0f, 1.0f);
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}

		if (player.m_6144_()) {
			if (isSetting(Setting.HOLD_LOCKED) && !mayPilot(player)) {
				if (!m_9236_().f_46443_) {
					player.m_5661_(Component.m_237115_("message.mechavanguard.hold_locked"), true);
				}
				return InteractionResult.m_19078_(m_9236_().f_46443_);
			}
			openInventory(player);
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}

		if (this.m_20160_()) {
			// Extra seat: open to anyone only when allowed, otherwise to those who may pilot.
			if (!this.m_7310_(player) || this.m_20363_(player)) {
				return InteractionResult.PASS;
			}
			if (!isSetting(Setting.PASSENGER_ANYONE) && !mayPilot(player)) {
				if (!m_9236_().f_46443_) {
					player.m_5661_(Component.m_237115_("message.mechavanguard.seat_closed"), true);
				}
				return InteractionResult.m_19078_(m_9236_().f_46443_);
			}
			if (!m_9236_().f_46443_) {
				player.m_20329_(this);
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}

		if (!mayPilot(player)) {
			if (!m_9236_().f_46443_) {
				player.m_5661_(Component.m_237115_("message.mechavanguard.not_yours"), true);
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}
		if (!hasSuit(player)) {
			if (!m_9236_().f_46443_) {
				player.m_5661_(Component.m_237115_("message.mechavanguard.need_suit"), true);
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}
		if (!m_9236_().f_46443_) {
			// The first suited player to board an unowned mecha becomes its owner.
			if (getOwnerId().isEmpty()) {
				setOwnerId(player.m_20148_());
			}
			player.m_20329_(this);
		}
		return InteractionResult.m_19078_(m_9236_().f_46443_);
	}

	// --- geckolib -----------------------------------------------------------

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		controllers.add(new AnimationController<>(this, "movement", 4, this::movementState));
		// Transition ticks are 4 for movement and 2 here. This controller stops whenever no
		// triggered clip is playing.
		AnimationController<MechaEntity> action = new AnimationController<>(this, "action", 2,
				state -> state.getController().isPlayingTriggeredAnimation() ? PlayState.CONTINUE : PlayState.STOP);
		// Melee clips of every titan variant are registered up front.
		for (MechaVariant v : MechaVariant.values()) {
			// These names must match the ones fire builds: swing_, swing2_ or slam_ followed by
			// the variant id.
			if (v.titan()) {
				action.triggerableAnim("swing_" + v.id(), v.swing());
				action.triggerableAnim("swing2_" + v.id(), v.swing2());
				action.triggerableAnim("slam_" + v.id(), v.slam());
			}
		}
		controllers.add(action.receiveTriggeredAnimations());
	}

	private <E extends GeoAnimatable> PlayState movementState(AnimationState<E> state) {
		MechaVariant v = getVariant();
		// Checked in order, and the first match wins: dying, thruster flight, airborne out of
		// water, crouching still, idle, hard sprint, then run or walk.
		if (this.m_21224_()) {
			return state.setAndContinue(v.death());
		}
		// Airborne under thrusters.
		if (flightActive() && !m_20096_()) {
			// Fast-moving flying variants play the sprint clip.
			if (v.flight() && this.m_20184_().m_165925_() > 0.35) {
				return state.setAndContinue(v.sprint());
			}
			return state.setAndContinue(v.fly());
		}
		if (!m_20096_() && !this.m_20069_()) {
			return state.setAndContinue(v.jump());
		}
		// Crouched and holding still.
		if (this.m_6047_() && !state.isMoving()) {
			return state.setAndContinue(v.crouch());
		}
		if (!state.isMoving()) {
			return state.setAndContinue(v.idle());
		}
		if (isSprintingHard()) {
			return state.setAndContinue(v.sprint());
		}
		// Horizontal speed picks run over walk.
		boolean fast = this.m_20184_().m_165925_() > 0.035;
		return state.setAndContinue(fast ? v.run() : v.walk());
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return animCache;
	}
}
