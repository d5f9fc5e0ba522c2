// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;
public class MobEffectInstance {
	/**
	 * All arguments are discarded.
	 */
	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {}
}
