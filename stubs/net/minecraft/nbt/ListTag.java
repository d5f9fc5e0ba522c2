// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;
import java.util.*;
/**
 * No element type check, unlike Minecraft.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	public Tag m_6426_() { ListTag copy = new ListTag(); for (Tag t : this) copy.add(t.m_6426_()); return copy; }
	public String m_128778_(int i) { return i < size() && get(i) instanceof StringTag s ? s.m_7916_() : ""; }
}
