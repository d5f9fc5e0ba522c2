// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.level.*;
public class Explosion {
	private Level level;
	private Entity source;
	private Vec3 centre;
	private float radius;
	public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
		this.level = level;
		this.source = source;
		centre = new Vec3(x, y, z);
		this.radius = radius;
	}
	public Entity m_253049_() { return source; }
	/**
	 * Hurts and pushes living entities only, at full exposure, and breaks no blocks; Minecraft
	 * also hits other entities, scales by exposure and destroys blocks.
	 */
	public void m_46061_() {
		double reach = radius * 2.0;
		List<Entity> hit = level.m_6249_(source, new AABB(centre, centre).m_82400_(reach + 1), e -> e instanceof LivingEntity && e.m_20182_().m_82554_(centre) <= reach);
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, hit));
		for (Entity e : hit) {
			Vec3 away = e.m_20182_().m_82546_(centre);
			double impact = 1.0 - away.m_82553_() / reach;
			if (impact > 0) { e.m_6469_(e.m_269291_().m_269093_(this), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)); e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact))); }
		}
	}
}
