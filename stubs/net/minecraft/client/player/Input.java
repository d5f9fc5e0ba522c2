// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;
public class Input {
	public boolean f_108573_;
}
