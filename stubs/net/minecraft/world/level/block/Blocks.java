// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.*;
public final class Blocks {
	/**
	 * Only air and stone exist here.
	 */
	public static final Block f_50016_ = register("air"), f_50069_ = register("stone");
	private static Block register(String id) {
		Block block = new Block(Properties.m_284310_());
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
		return block;
	}
}
