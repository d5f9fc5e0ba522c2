// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag implements Tag {
	private Map<String, Tag> tags = new LinkedHashMap<>();
	public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_())); return copy; }
	public boolean m_128456_() { return tags.isEmpty(); }
	public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }
	private Number num(String key) { return tags.get(key) instanceof NumericTag n ? n.value() : 0; }
	public void m_128344_(String key, byte v) { tags.put(key, new NumericTag(v)); }
	public void m_128405_(String key, int v) { tags.put(key, new NumericTag(v)); }
	public void m_128347_(String key, double v) { tags.put(key, new NumericTag(v)); }
	public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }
	public void m_128359_(String key, String v) { tags.put(key, new StringTag(v)); }
	public void m_128385_(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }
	public byte m_128445_(String key) { return num(key).byteValue(); }
	public int m_128451_(String key) { return num(key).intValue(); }
	public double m_128459_(String key) { return num(key).doubleValue(); }
	public boolean m_128471_(String key) { return m_128445_(key) != 0; }
	public int[] m_128465_(String key) { return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0]; }
	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }
	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	/**
	 * The type argument is ignored here; Minecraft returns an empty list when a stored non-empty
	 * list holds another element type.
	 */
	public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l ? l : new ListTag(); }
	/**
	 * Stores the UUID as text in a string tag, where Minecraft stores four ints in an int array
	 * tag; the has and get methods below expect this text form.
	 */
	public void m_128362_(String key, UUID id) { m_128359_(key, id.toString()); }
	public boolean m_128403_(String key) { return tags.get(key) instanceof StringTag; }
	public UUID m_128342_(String key) { return UUID.fromString(m_128461_(key)); }
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
}
