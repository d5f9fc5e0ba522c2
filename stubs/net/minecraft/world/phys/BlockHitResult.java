// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
	private BlockPos pos;
	/**
	 * Direction and inside flag are dropped.
	 */
	public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { super(location); this.pos = pos; }
	public BlockPos m_82425_() { return pos; }
	public Type m_6662_() { return Type.BLOCK; }
}
