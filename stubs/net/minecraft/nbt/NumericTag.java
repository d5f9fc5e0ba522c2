// Stand-in for Minecraft 1.20.1.
package net.minecraft.nbt;
public record NumericTag(Number value) implements Tag {
	public Tag m_6426_() { return this; }
}
