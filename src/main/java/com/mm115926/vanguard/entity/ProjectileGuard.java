package com.mm115926.vanguard.entity;

import net.minecraft.world.entity.Entity;

public final class ProjectileGuard {
	private ProjectileGuard() {}

	/** The shooter's mecha and its riders are crew; nothing is spared for an unknown shooter. */
	public static boolean friendly(Entity shooter, Entity target) {
		if (shooter == null) return false;
		Entity vehicle = shooter.m_20202_();
		return target == shooter || shooter.m_7307_(target) || vehicle != null && (target == vehicle || vehicle.m_20363_(target));
	}
}
