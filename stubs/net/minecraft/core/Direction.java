// Stand-in for Minecraft 1.20.1.
package net.minecraft.core;
import net.minecraft.util.*;
public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private int dx, dy, dz;
	Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
	public int m_122429_() { return dx; }
	public int m_122430_() { return dy; }
	public int m_122431_() { return dz; }
	public Direction m_122424_() { return values()[ordinal() ^ 1]; }
	public Direction m_122427_() { if (dy != 0) throw new IllegalStateException(); return horizontal("SWNE".indexOf(name().charAt(0)) + 1); }
	public static Direction m_122364_(double yRot) { return horizontal(Mth.m_14107_(yRot / 90.0 + 0.5)); }
	private static Direction horizontal(int i) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[i & 3]; }
}
