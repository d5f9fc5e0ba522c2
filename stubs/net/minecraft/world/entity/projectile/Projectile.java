// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
	private Entity owner;
	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public void m_5602_(Entity owner) { this.owner = owner; }
	public Entity m_19749_() { return owner == null || owner.m_213877_() ? null : owner; }
	/**
	 * inaccuracy is ignored, so there is no random spread as in Minecraft.
	 */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
		m_20256_(v);
		m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180.0 / Math.PI));
		m_146926_((float) (Math.atan2(v.f_82480_, Math.sqrt(v.m_165925_())) * 180.0 / Math.PI));
	}
	protected boolean m_5603_(Entity target) { return target.m_6084_() && target.m_6087_() && target != m_19749_(); }
	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult e) m_5790_(e);
		else if (result instanceof BlockHitResult b && b.m_6662_() == HitResult.Type.BLOCK) m_8060_(b);
	}
	protected void m_5790_(EntityHitResult result) {}
	protected void m_8060_(BlockHitResult result) {}
	/**
	 * Saves nothing, where Minecraft stores the owner's UUID.
	 */
	@Override protected void m_7380_(CompoundTag tag) {}
	@Override protected void m_7378_(CompoundTag tag) {}
}
