// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;
import net.minecraft.*;
public record Style(ChatFormatting color) {
	public static final Style f_131099_ = new Style(null);
	/**
	 * Keeps only the last formatting given.
	 */
	public Style m_131157_(ChatFormatting f) { return new Style(f); }
}
