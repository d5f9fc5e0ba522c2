// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animation;
import java.util.*;
import org.jetbrains.annotations.*;
import software.bernie.geckolib.core.animatable.*;
public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		for (AnimationController<?> c : registrar.controllers()) controllers.put(c.getName(), (AnimationController<T>) c);
	}
	public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }
	public void tryTriggerAnimation(@Nullable String controllerName, String animName) {
		for (AnimationController<T> c : controllers.values()) { if ((controllerName == null || c.getName().equals(controllerName)) && c.tryTriggerAnimation(animName)) return; }
	}
	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		public ControllerRegistrar add(AnimationController<?>... controllers) { this.controllers.addAll(List.of(controllers)); return this; }
	}
}
