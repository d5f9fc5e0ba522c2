// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;
import net.minecraft.network.chat.*;
public interface FormattedCharSequence {
	boolean m_13731_(FormattedCharSink sink);
	/**
	 * Passes index 0 for every character.
	 */
	static FormattedCharSequence m_13714_(String text, Style style) { return sink -> text.codePoints().allMatch(cp -> sink.m_6411_(0, style, cp)); }
}
