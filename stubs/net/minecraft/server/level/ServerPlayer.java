// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }
	public void m_8119_() { super.m_8119_(); f_36096_.m_38946_(); if (!f_36096_.m_6875_(this)) m_6915_(); }
}
