// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.*;
public class Font {
	/**
	 * Each character is 6 pixels wide here, not its glyph width, so the wrapping below works on
	 * character counts.
	 */
	public int m_92895_(String text) { return text.length() * 6; }
	public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
		Style style = text instanceof Component c ? c.m_7383_() : Style.f_131099_;
		int max = Math.max(1, maxWidth / 6);
		List<String> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				for (; word.length() > max; word = word.substring(max)) { if (line.length() > 0) lines.add(line.toString()); line.setLength(0); lines.add(word.substring(0, max)); }
				if (line.length() > 0 && line.length() + 1 + word.length() > max) { lines.add(line.toString()); line.setLength(0); }
				line.append(line.length() > 0 ? " " : "").append(word);
			}
			lines.add(line.toString());
		}
		return lines.stream().map(l -> FormattedCharSequence.m_13714_(l, style)).toList();
	}
	public static String plain(FormattedCharSequence text) {
		StringBuilder sb = new StringBuilder();
		text.m_13731_((index, style, codePoint) -> sb.appendCodePoint(codePoint) != null);
		return sb.toString();
	}
}
