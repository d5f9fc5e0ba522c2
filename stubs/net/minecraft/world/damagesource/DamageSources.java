// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;
public class DamageSources {
	private final DamageSource inWall = source("in_wall", null, null), fall = source("fall", null, null), generic = source("generic", null, null);
	private static DamageSource source(String type, Entity direct, Entity causing) { return new DamageSource(DamageTypes.key(type), direct, causing); }
	public DamageSource m_269318_() { return inWall; }
	public DamageSource m_268989_() { return fall; }
	public DamageSource m_269264_() { return generic; }
	public DamageSource m_269333_(LivingEntity mob) { return source("mob_attack", mob, mob); }
	public DamageSource m_269390_(Entity direct, Entity causing) { return source("thrown", direct, causing); }
	/**
	 * Any non-projectile source counts as its own cause; Minecraft accepts only living sources,
	 * TNT owners and projectile owners.
	 */
	public DamageSource m_269093_(Explosion explosion) {
		Entity direct = explosion == null ? null : explosion.m_253049_();
		Entity causing = direct instanceof Projectile p ? p.m_19749_() : direct;
		return source(direct != null && causing != null ? "player_explosion" : "explosion", direct, causing);
	}
}
