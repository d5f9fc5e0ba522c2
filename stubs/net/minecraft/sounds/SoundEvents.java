// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;
public final class SoundEvents {
	/**
	 * Id-less objects, unlike the game's.
	 */
	public static final SoundEvent f_11668_ = p(), f_11738_ = p(), f_11847_ = p(), f_11874_ = p(), f_11913_ = p(), f_11928_ = p(), f_11932_ = p(), f_11937_ = p(), f_12055_ = p(), f_12058_ = p(), f_12312_ = p(), f_144133_ = p();
	private static SoundEvent p() { return new SoundEvent(); }
}
