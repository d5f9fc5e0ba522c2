// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;
public final class Mth {
	/**
	 * Exact sine and cosine; the game's versions use a lookup table.
	 */
	public static float m_14031_(float rad) { return (float) Math.sin(rad); }
	public static float m_14089_(float rad) { return (float) Math.cos(rad); }
	public static int m_14107_(double v) { return (int) Math.floor(v); }
	public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
	public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
	public static double m_14008_(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
	public static float m_14177_(float deg) { float d = deg % 360.0f; return d >= 180.0f ? d - 360.0f : d < -180.0f ? d + 360.0f : d; }
}
