// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public abstract class Level {
	private static final RegistryAccess REGISTRIES = new RegistryAccess() {};
	private static final RecipeManager recipes = new RecipeManager();
	public final boolean f_46443_;
	protected final World world;
	protected Level(boolean clientSide) { f_46443_ = clientSide; world = new World(); }
	protected Level(Level viewed) { f_46443_ = true; world = viewed.world; }
	protected static class World {
		public Map<Integer, Entity> entities = new LinkedHashMap<>();
		public Map<BlockPos, BlockState> blocks = new HashMap<>();
		public Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
		public long dayTime;
	}
	public boolean m_5776_() { return f_46443_; }
	public RegistryAccess m_9598_() { return REGISTRIES; }
	public RecipeManager m_7465_() { return recipes; }
	public boolean m_7967_(Entity entity) { return world.entities.putIfAbsent(entity.m_19879_(), entity) == null; }
	public Entity m_6815_(int id) { Entity e = world.entities.get(id); return e == null || e.m_213877_() ? null : e; }
	public List<Entity> entities() { return world.entities.values().stream().filter(e -> !e.m_213877_()).toList(); }
	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> l = new ArrayList<>(entities());
		l.removeIf(e -> e == except || !e.m_20191_().m_82381_(box) || !filter.test(e));
		return l;
	}
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6249_(null, box, type::isInstance).stream().map(type::cast).toList(); }
	/**
	 * This and the sound and particle methods below do nothing; Minecraft sends or plays them.
	 */
	public void m_7605_(Entity entity, byte event) {}
	public int m_141937_() { return -64; }
	/**
	 * Unset positions read as stone below y 64 and air from there up, instead of generated
	 * terrain.
	 */
	public BlockState m_8055_(BlockPos pos) { return world.blocks.getOrDefault(pos, (pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_()); }
	public boolean m_46597_(BlockPos pos, BlockState state) {
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		world.blocks.put(pos, state);
		old.m_60734_().m_6810_(old, this, pos, state, false);
		BlockEntity be;
		if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null && (be = block.m_142194_(pos, state)) != null) { be.m_142339_(this); world.blockEntities.put(pos, be); } return true;
	}
	public BlockEntity m_7702_(BlockPos pos) { return world.blockEntities.get(pos); }
	public void m_46747_(BlockPos pos) { BlockEntity old = world.blockEntities.remove(pos); if (old != null) old.m_7651_(); }
	public boolean m_45527_(BlockPos pos) {
		for (int y = pos.m_123342_() + 1; y < 320; y++) if (!m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) return false;
		return true;
	}
	/**
	 * Day is the first half of each 24000-tick cycle, not Minecraft's sky-darkness test.
	 */
	public boolean m_46461_() { return Math.floorMod(world.dayTime, 24000L) < 12000L; }
	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius);
		explosion.m_46061_();
		return explosion;
	}
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
	public enum ExplosionInteraction { MOB }
}
