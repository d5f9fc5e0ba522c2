// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;
public enum DyeColor {
	RED(0xFF0000);
	private int textColor;
	DyeColor(int textColor) { this.textColor = textColor; }
	public int m_41071_() { return textColor; }
}
