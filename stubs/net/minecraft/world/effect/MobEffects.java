// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;
public class MobEffects {
	public static final MobEffect f_19611_ = new MobEffect();
}
