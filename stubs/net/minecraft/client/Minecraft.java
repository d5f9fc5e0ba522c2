// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public final Options f_91066_ = new Options();
	public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
	public final Font f_91062_ = new Font();
	public Screen f_91080_;
	public static Minecraft m_91087_() { return INSTANCE; }
	/**
	 * Always 320 by 240 here, where Minecraft uses the scaled window size.
	 */
	public void m_91152_(Screen screen) { f_91080_ = screen; if (screen != null) screen.m_6575_(this, 320, 240); }
}
