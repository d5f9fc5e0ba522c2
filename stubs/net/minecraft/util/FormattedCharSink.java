// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;
import net.minecraft.network.chat.*;
public interface FormattedCharSink {
	boolean m_6411_(int index, Style style, int codePoint);
}
