// Stand-in for GeckoLib 4.
package software.bernie.geckolib.util;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animatable.instance.*;
public final class GeckoLibUtil {
	/**
	 * Unlike GeckoLib, which gives singleton animatables a single shared cache, this stub always
	 * keeps a separate manager for each id.
	 */
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) { return new AnimatableInstanceCache(animatable); }
}
