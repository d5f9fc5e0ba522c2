// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class ServerLevel extends Level {
	public ServerLevel() { super(false); }
	public void m_8615_(long time) { world.dayTime = time; }
	/**
	 * Always 0; Minecraft counts the players sent to.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }
	/**
	 * Advances day time, entities and block entity tickers only; the time supplier is ignored.
	 */
	public void m_8793_(BooleanSupplier haveTime) {
		world.dayTime++;
		for (Entity e : entities()) if (!e.m_20159_()) tick(e, null);
		for (BlockEntity be : new ArrayList<>(world.blockEntities.values())) { BlockState state = m_8055_(be.m_58899_()); BlockEntityTicker<BlockEntity> ticker; if (!be.m_58901_() && state.m_60734_() instanceof EntityBlock block && (ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_())) != null) ticker.m_155252_(this, be.m_58899_(), state, be); }
		world.entities.values().removeIf(Entity::m_213877_);
	}
	private void tick(Entity e, Entity vehicle) {
		if (e.m_213877_() || vehicle != null && e.m_20202_() != vehicle) return;
		e.f_19797_++;
		if (vehicle == null) e.m_8119_();
		else e.m_6083_();
		for (Entity rider : new ArrayList<>(e.m_20197_())) tick(rider, e);
	}
}
