// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;
public class Block extends BlockBehaviour implements ItemLike {
	/**
	 * One fixed state per block; Minecraft blocks can define property-based states.
	 */
	private BlockState defaultState = new BlockState(this);
	public Block(Properties properties) { super(properties); }
	public final BlockState m_49966_() { return defaultState; }
	public String m_7705_() { return Item.descriptionId("block", ForgeRegistries.BLOCKS.getKey(this)); }
	public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }
}
