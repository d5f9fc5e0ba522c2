// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.multiplayer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
public class ClientLevel extends Level {
	private final ServerLevel server;
	/**
	 * The game's client level holds no server level.
	 */
	public ClientLevel(ServerLevel server) { super(server); this.server = server; }
	public ServerLevel server() { return server; }
}
