// Stand-in for Minecraft 1.20.1.
package com.mojang.blaze3d.platform;
import net.minecraft.network.chat.*;
public class InputConstants {
	public enum Type {
		KEYSYM, MOUSE;
		public Key m_84895_(int value) { return new Key(this, value); }
	}
	public record Key(Type type, int value) {
		public String m_84874_() {
			if (type == Type.MOUSE) return "key.mouse." + switch (value) { case 0 -> "left"; case 1 -> "right"; case 2 -> "middle"; default -> value + 1; };
			// Code 340 gives key.keyboard.340, unlike Minecraft's key.keyboard.left.shift.
			return "key.keyboard." + (value > 32 && value < 127 ? String.valueOf((char) Character.toLowerCase(value)) : value);
		}
		public Component m_84875_() { return Component.m_237115_(m_84874_()); }
	}
}
