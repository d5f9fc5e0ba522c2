// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
/**
 * Air supply and step height are discarded and water is never reported; no capabilities are
 * attached, so every capability query is empty.
 */
public abstract class Entity {
	private static int ENTITY_COUNTER;
	private static final DamageSources DAMAGE_SOURCES = new DamageSources();
	private static final float RAD = (float) Math.PI / 180F;
	private final EntityType<?> type;
	private final Level level;
	private final int id = ++ENTITY_COUNTER;
	private UUID uuid = UUID.randomUUID();
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	public double f_19854_, f_19856_;
	public float f_19859_, f_19789_;
	public boolean f_19812_, f_19864_;
	private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	private AABB bb;
	private EntityDimensions dimensions;
	private boolean onGround, noGravity, shiftKeyDown;
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private RemovalReason removalReason;
	private final CompoundTag persistentData = new CompoundTag();
	public Entity(EntityType<?> type, Level level) {
		this.type = type; this.level = level; dimensions = type.m_20680_();
		f_19804_ = new SynchedEntityData(this);
		m_8097_(); m_6034_(0, 0, 0);
	}
	protected abstract void m_8097_();
	protected abstract void m_7378_(CompoundTag tag);
	protected abstract void m_7380_(CompoundTag tag);
	public void m_7350_(EntityDataAccessor<?> key) {}
	public Level m_9236_() { return level; }
	public int m_19879_() { return id; }
	public UUID m_20148_() { return uuid; }
	public void m_20084_(UUID uuid) { this.uuid = uuid; }
	public DamageSources m_269291_() { return DAMAGE_SOURCES; }
	public double m_20185_() { return position.f_82479_; }
	public double m_20186_() { return position.f_82480_; }
	public double m_20189_() { return position.f_82481_; }
	public Vec3 m_20182_() { return position; }
	public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
	public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
	public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); bb = dimensions.m_20393_(x, y, z); }
	public double m_20275_(double x, double y, double z) {
		double dx = x - m_20185_(), dy = y - m_20186_(), dz = z - m_20189_();
		return dx * dx + dy * dy + dz * dz;
	}
	public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public float m_146908_() { return yRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public float m_146909_() { return xRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }
	public Direction m_6350_() { return Direction.m_122364_(yRot); }
	public Vec3 m_20154_() {
		float p = xRot * RAD, w = yRot * RAD, h = Mth.m_14089_(p);
		return new Vec3(-Mth.m_14031_(w) * h, -Mth.m_14031_(p), Mth.m_14089_(w) * h);
	}
	public void m_19920_(float speed, Vec3 input) {
		double len = input.m_82553_();
		if (len < 1.0E-4) return;
		Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(speed);
		float s = Mth.m_14031_(yRot * RAD), c = Mth.m_14089_(yRot * RAD);
		deltaMovement = deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
	}
	/**
	 * Only downward motion meets blocks, tested in one column at the new x and z; sideways and
	 * upward motion pass through blocks.
	 */
	public void m_6478_(MoverType type, Vec3 delta) {
		double x = m_20185_() + delta.f_82479_, y = m_20186_(), z = m_20189_() + delta.f_82481_, ny = y + delta.f_82480_;
		boolean landed = false;
		for (int top = Mth.m_14107_(y + 1.0E-7); delta.f_82480_ <= 0 && !landed && top >= Math.ceil(ny - 1.0E-7); top--) {
			BlockPos below = new BlockPos(Mth.m_14107_(x), top - 1, Mth.m_14107_(z));
			if (!level.m_8055_(below).m_60812_(level, below).m_83281_()) { ny = top; landed = true; }
		}
		if (ny < y) f_19789_ += (float) (y - ny);
		m_6034_(x, ny, z);
		if (onGround = landed) { deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_); if (f_19789_ > 0) m_142535_(f_19789_, 1.0F, m_269291_().m_268989_()); f_19789_ = 0; }
	}
	public boolean m_20096_() { return onGround; }
	public boolean m_20068_() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	public boolean m_20069_() { return false; }
	public boolean m_6063_() { return true; }
	public boolean m_6094_() { return false; }
	public boolean m_6087_() { return false; }
	public void m_274367_(float step) {}
	protected float m_20098_() { return 1.0F; }
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
	public void m_20301_(int air) {}
	public int m_6062_() { return 300; }
	public boolean m_6144_() { return shiftKeyDown; }
	public void m_20260_(boolean down) { shiftKeyDown = down; }
	public boolean m_6047_() { return shiftKeyDown; }
	public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
	protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }
	public float m_20205_() { return dimensions.f_20377_; }
	public float m_20206_() { return dimensions.f_20378_; }
	public final float m_20192_() { return m_6380_(Pose.STANDING, dimensions); }
	public AABB m_20191_() { return bb; }
	public void m_6210_() { dimensions = m_6972_(Pose.STANDING); m_6034_(m_20185_(), m_20186_(), m_20189_()); }
	public void m_8119_() { m_6075_(); }
	/**
	 * Only records the previous x, z and yaw; Minecraft's base tick also runs fire, fluid and
	 * portal logic.
	 */
	public void m_6075_() { f_19854_ = m_20185_(); f_19856_ = m_20189_(); f_19859_ = yRot; }
	public void m_6083_() { deltaMovement = Vec3.f_82478_; f_19789_ = 0; m_8119_(); if (vehicle != null) vehicle.m_19956_(this, Entity::m_6034_); }
	public List<Entity> m_20197_() { return List.copyOf(passengers); }
	public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean m_20363_(Entity e) { return passengers.contains(e); }
	public boolean m_20160_() { return !passengers.isEmpty(); }
	public Entity m_20202_() { return vehicle; }
	public boolean m_20159_() { return vehicle != null; }
	public LivingEntity m_6688_() { return null; }
	public boolean m_7307_(Entity other) { return false; }
	protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }
	public boolean m_20329_(Entity entity) {
		for (Entity e = entity; e != null; e = e.vehicle) if (e == this) return false;
		if (entity == vehicle || !entity.m_7310_(this)) return false;
		m_8127_(); vehicle = entity;
		entity.passengers.add(this instanceof Player && !(entity.m_146895_() instanceof Player) ? 0 : entity.passengers.size(), this);
		return true;
	}
	public void m_8127_() { if (vehicle != null) vehicle.passengers.remove(this); vehicle = null; }
	public void m_20153_() { for (Entity e : m_20197_()) e.m_8127_(); }
	protected void m_19956_(Entity passenger, MoveFunction callback) { if (m_20363_(passenger)) callback.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_(), m_20189_()); }
	public double m_6048_() { return dimensions.f_20378_ * 0.75; }
	public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(m_20185_(), bb.f_82292_, m_20189_()); }
	public interface MoveFunction { void m_20372_(Entity entity, double x, double y, double z); }
	public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public void m_5496_(SoundEvent sound, float volume, float pitch) {}
	public Component m_5446_() { return Component.m_237115_(type.m_20675_()); }
	/**
	 * Drops at the entity's feet with no pickup delay, where Minecraft sets the default delay.
	 */
	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || level.f_46443_) return null;
		ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
		level.m_7967_(item);
		return item;
	}
	public boolean m_6084_() { return removalReason == null; }
	public boolean m_213877_() { return removalReason != null; }
	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; m_8127_(); m_20153_(); invalidateCaps(); }
	public enum RemovalReason { KILLED, DISCARDED }
	public CompoundTag getPersistentData() { return persistentData; }
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
	public void invalidateCaps() {}
	/**
	 * Writes the position as an X/Y/Z compound, not a list of three doubles, and saves no motion,
	 * rotation, UUID or persistent data.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		CompoundTag p = new CompoundTag();
		p.m_128347_("X", m_20185_());
		p.m_128347_("Y", m_20186_());
		p.m_128347_("Z", m_20189_());
		tag.m_128365_("Pos", p);
		m_7380_(tag);
		return tag;
	}
	/**
	 * Reads only a position in that compound form before the subclass data.
	 */
	public void m_20258_(CompoundTag tag) {
		CompoundTag p = tag.m_128469_("Pos");
		m_6034_(p.m_128459_("X"), p.m_128459_("Y"), p.m_128459_("Z"));
		m_7378_(tag);
	}
}
