// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
public class BlockItem extends Item {
	private Block block;
	/**
	 * Maps itself at construction, not in Minecraft's separate registration step.
	 */
	public BlockItem(Block block, Properties properties) { super(properties); this.block = block; f_41373_.put(block, this); }
	public String m_5524_() { return descriptionId("block", ForgeRegistries.BLOCKS.getKey(block)); }
}
