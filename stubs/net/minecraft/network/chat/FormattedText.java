// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;
public interface FormattedText {
	String getString();
}
