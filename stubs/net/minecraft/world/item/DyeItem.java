// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
public class DyeItem extends Item {
	private DyeColor color;
	/**
	 * Not added to a by-color lookup, unlike Minecraft.
	 */
	public DyeItem(DyeColor color, Properties properties) { super(properties); this.color = color; }
	public DyeColor m_41089_() { return color; }
}
