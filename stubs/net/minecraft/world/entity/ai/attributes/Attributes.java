// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;
public class Attributes {
	public static final Attribute f_22276_ = make("max_health"), f_22277_ = make("follow_range"),
			f_22278_ = make("knockback_resistance"), f_22279_ = make("movement_speed"), f_22281_ = make("attack_damage"),
			f_22284_ = make("armor"), f_22285_ = make("armor_toughness");
	/**
	 * No default or clamped range, unlike Minecraft's ranged attributes.
	 */
	private static Attribute make(String id) { return new Attribute("attribute.name.generic." + id) {}; }
}
