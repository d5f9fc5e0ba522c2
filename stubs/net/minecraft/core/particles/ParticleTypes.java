// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.particles;
public final class ParticleTypes {
	/**
	 * Unregistered objects, unlike the game's.
	 */
	public static final SimpleParticleType f_123744_ = p(), f_123755_ = p(), f_123756_ = p(), f_123762_ = p(), f_123766_ = p(), f_123777_ = p(), f_123796_ = p(), f_123797_ = p(), f_123813_ = p();
	private static SimpleParticleType p() { return new SimpleParticleType(); }
}
