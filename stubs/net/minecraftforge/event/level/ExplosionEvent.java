// Stand-in for Forge 47.
package net.minecraftforge.event.level;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;
public class ExplosionEvent extends Event {
	private final Explosion explosion;
	/**
	 * Level is discarded; Forge's event exposes it through getLevel.
	 */
	public ExplosionEvent(Level level, Explosion explosion) { this.explosion = explosion; }
	public Explosion getExplosion() { return explosion; }
	public static class Detonate extends ExplosionEvent {
		private final List<Entity> entityList;
		public Detonate(Level level, Explosion explosion, List<Entity> entityList) { super(level, explosion); this.entityList = entityList; }
		public List<Entity> getAffectedEntities() { return entityList; }
	}
}
