// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;
import net.minecraft.world.entity.player.*;
public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }
	// Sneaking leaves the vehicle, as in the game.
	public void m_6083_() { if (m_6144_() && m_20159_()) { m_8127_(); m_20260_(false); } else super.m_6083_(); }
	public void m_8119_() { super.m_8119_(); f_36096_.m_38946_(); if (!f_36096_.m_6875_(this)) m_6915_(); }
}
