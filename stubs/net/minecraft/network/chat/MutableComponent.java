// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;
import java.util.*;
import net.minecraft.*;
import net.minecraft.locale.*;
public class MutableComponent implements Component {
	private String text, key;
	private Object[] args;
	private List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;
	MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
	public Style m_7383_() { return style; }
	public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131157_(f); return this; }
	public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
	public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }
	public String getString() {
		String s = text != null ? text : Language.m_128107_().m_6834_(key);
		// String.format takes any Java specifier and falls back to the key; Minecraft takes only
		// %s forms and keeps the raw text.
		if (args.length > 0) try { s = String.format(s, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); } catch (IllegalFormatException e) { s = key; } for (Component c : siblings) s += c.getString();
		return s;
	}
	public String toString() { return getString(); }
}
