// Stand-in for Minecraft 1.20.1.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
import java.util.*;
public class KeyMapping {
	private static final List<KeyMapping> ALL = new ArrayList<>();
	private final InputConstants.Key key;
	private boolean isDown;
	private int clickCount;
	public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }
	/**
	 * Name and category are dropped here; Minecraft's KeyMapping keeps both and indexes mappings
	 * by name.
	 */
	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { key = type.m_84895_(keyCode); ALL.add(this); }
	public static void m_90847_() { for (KeyMapping k : ALL) { k.isDown = false; k.clickCount = 0; } }
	public InputConstants.Key getKey() { return key; }
	public boolean m_90857_() { return isDown; }
	public void m_7249_(boolean value) { isDown = value; }
	public boolean m_90859_() { if (clickCount == 0) return false; clickCount--; return true; }
	public void click() { clickCount++; }
}
