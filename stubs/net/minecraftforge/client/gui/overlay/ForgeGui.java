// Stand-in for Forge 47.
package net.minecraftforge.client.gui.overlay;
import net.minecraft.client.*;
public class ForgeGui {
	/**
	 * Minecraft argument ignored.
	 */
	public ForgeGui(Minecraft minecraft) {}
}
