// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;
public class AttributeInstance {
	private double baseValue;
	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
	public void m_22100_(double value) { baseValue = value; }
	/**
	 * Base value only; Minecraft also applies modifiers.
	 */
	public double m_22135_() { return baseValue; }
}
