// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.player;
import net.minecraft.server.level.*;
/**
 * Extends ServerPlayer here, unlike Minecraft's client-only player.
 */
public class LocalPlayer extends ServerPlayer {
	public final Input f_108618_ = new Input();
	public LocalPlayer(ServerLevel level, String name) { super(level, name); }
}
