// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) { if (state.m_60734_() instanceof EntityBlock && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos); }
	public static class Properties {
		public static Properties m_284310_() { return new Properties(); }
		/**
		 * Properties store nothing; destroy time and resistance are ignored.
		 */
		public Properties m_60913_(float destroyTime, float resistance) { return this; }
	}
}
