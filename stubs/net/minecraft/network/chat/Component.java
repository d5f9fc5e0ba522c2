// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;
import net.minecraft.util.*;
public interface Component extends FormattedText {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
	static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
	static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
	Style m_7383_();
	/**
	 * Gives all text, siblings included, this component's style.
	 */
	default FormattedCharSequence m_7532_() { return FormattedCharSequence.m_13714_(getString(), m_7383_()); }
}
