// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
	protected float m_7139_() { return 0.03F; }
	public void m_8119_() {
		super.m_8119_();
		Level level = m_9236_();
		Vec3 from = m_20182_(), d = m_20184_();
		for (int i = 0, n = (int) Math.ceil(d.m_82553_() * 10) + 1; i <= n; i++) {
			Vec3 p = from.m_82549_(d.m_82490_((double) i / n));
			BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			List<Entity> hit = level.m_6249_(this, new AABB(p, p).m_82400_(0.3), this::m_5603_);
			if (!hit.isEmpty()) { m_6532_(new EntityHitResult(hit.get(0), p)); break; }
			if (!level.m_8055_(pos).m_60812_(level, pos).m_83281_()) { m_6532_(new BlockHitResult(p, Direction.UP, pos, false)); break; }
		}
		m_146884_(from.m_82549_(d));
		// Drag stays 0.99 in water too, where Minecraft uses 0.8.
		Vec3 v = m_20184_().m_82490_(0.99);
		m_20256_(m_20068_() ? v : v.m_82520_(0, -m_7139_(), 0));
	}
}
