// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fluids.*;
public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
	private float health, speed;
	public int f_20919_;
	public float f_20883_, f_20885_, f_20886_, f_20900_, f_20902_;
	public boolean f_20899_;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.m_22297_(type).values.forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
		health = m_21233_();
	}
	public static AttributeSupplier.Builder m_21183_() { return AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22278_, 0).m_22268_(Attributes.f_22279_, 0.7).m_22268_(Attributes.f_22284_, 0).m_22268_(Attributes.f_22285_, 0); }
	@Override protected void m_8097_() {}
	public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
	public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
	public float m_21223_() { return health; }
	public void m_21153_(float value) { health = Mth.m_14036_(value, 0.0F, m_21233_()); }
	public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
	public boolean m_21224_() { return health <= 0.0F; }
	@Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }
	@Override public boolean m_6087_() { return !m_213877_(); }
	@Override public boolean m_6094_() { return m_6084_(); }
	public boolean m_6162_() { return false; }
	@Override public boolean m_6469_(DamageSource source, float amount) {
		// Takes the full amount off health at once, with no armor or resistance reduction and no
		// invulnerability ticks, all of which Minecraft applies before damage lands.
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)) || m_9236_().f_46443_ || m_21224_() || m_213877_()) return false;
		m_21153_(health - amount);
		if (m_21224_()) m_6667_(source);
		return true;
	}
	public void m_6667_(DamageSource source) { if (!m_9236_().f_46443_) m_7472_(source, 0, true); }
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
	protected void m_6153_() { if (++f_20919_ >= 20 && !m_9236_().f_46443_) m_142687_(RemovalReason.KILLED); }
	@Override public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		int damage = m_5639_(fallDistance, multiplier);
		return damage > 0 && m_6469_(source, damage);
	}
	/**
	 * Ignores jump boost, which Minecraft subtracts from the fall distance along with the 3-block
	 * allowance; a 7.5-block fall at multiplier 1 gives ceil(4.5) = 5 here.
	 */
	protected int m_5639_(float fallDistance, float multiplier) { return (int) Math.ceil((fallDistance - 3.0F) * multiplier); }
	public boolean m_6040_() { return false; }
	public boolean canDrownInFluidType(FluidType type) { return true; }
	protected int m_7305_(int air) { return Math.min(air + 4, m_6062_()); }
	public boolean m_7292_(MobEffectInstance effect) { return true; }
	public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
	public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
	public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
	@Override public void m_6075_() { super.m_6075_(); f_20886_ = f_20885_; if (m_21224_()) m_6153_(); }
	@Override public void m_8119_() { super.m_8119_(); m_8107_(); }
	public void m_8107_() {
		if (m_6107_()) { f_20899_ = false; f_20900_ = f_20902_ = 0; }
		if (f_20899_ && m_20096_() && !m_20159_()) m_6135_();
		Vec3 input = new Vec3(f_20900_, 0, f_20902_);
		if (m_6688_() instanceof Player driver && m_6084_()) { input = m_274312_(driver, input); m_274498_(driver, input); m_7910_(m_245547_(driver)); }
		boolean ground = m_20096_();
		m_19920_(ground ? m_6113_() : m_274460_(), input);
		m_6478_(MoverType.SELF, m_20184_());
		Vec3 v = m_20184_();
		double vy = m_20068_() || m_20096_() ? v.f_82480_ : v.f_82480_ - 0.08;
		// Ground friction is a fixed 0.6, where Minecraft reads the friction of the block below.
		float friction = ground ? 0.6F * 0.91F : 0.91F;
		m_20334_(v.f_82479_ * friction, vy * 0.98, v.f_82481_ * friction);
	}
	protected Vec3 m_274312_(Player driver, Vec3 input) { return input; }
	protected void m_274498_(Player driver, Vec3 input) {}
	protected float m_245547_(Player driver) { return m_6113_(); }
	protected float m_274460_() { return m_6688_() instanceof Player ? m_6113_() * 0.1F : 0.02F; }
	public float m_6113_() { return speed; }
	public void m_7910_(float speed) { this.speed = speed; }
	protected boolean m_6107_() { return m_21224_(); }
	protected float m_6118_() { return 0.42F * m_20098_(); }
	protected void m_6135_() { m_20334_(m_20184_().f_82479_, m_6118_(), m_20184_().f_82481_); f_19812_ = true; }
	@Override public void m_8127_() {
		Entity old = m_20202_();
		super.m_8127_();
		if (old != null && !m_9236_().f_46443_ && !m_213877_()) m_146884_(old.m_213877_() ? m_20182_() : old.m_7688_(this));
	}
	/**
	 * Saves only health; Minecraft also writes absorption, effects, attributes and more.
	 */
	@Override public void m_7380_(CompoundTag tag) { tag.m_128347_("Health", health); }
	@Override public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = (float) tag.m_128459_("Health"); }
}
