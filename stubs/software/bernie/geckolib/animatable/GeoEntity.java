// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animatable;
import net.minecraft.world.entity.*;
import org.jetbrains.annotations.*;
import software.bernie.geckolib.core.animatable.*;
public interface GeoEntity extends GeoAnimatable {
	/**
	 * Always triggers locally; GeckoLib sends a packet instead when called on the server side.
	 */
	default void triggerAnim(@Nullable String controllerName, String animName) {
		getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).tryTriggerAnimation(controllerName, animName);
	}
	@Override default double getTick(Object entity) { return ((Entity) entity).f_19797_; }
}
