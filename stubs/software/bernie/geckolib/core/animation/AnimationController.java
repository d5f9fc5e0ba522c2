// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animation;
import java.util.*;
import java.util.function.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.object.*;
public class AnimationController<T extends GeoAnimatable> {
	public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	private final Map<String, RawAnimation> triggerable = new HashMap<>();
	private boolean receiveTriggered;
	private RawAnimation triggered, requested, current;
	private double triggerStart;
	/**
	 * transitionTickTime is not kept, so nothing blends between animations, unlike GeckoLib.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
		this.name = name;
		stateHandler = animationHandler;
	}
	public String getName() { return name; }
	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerable.put(name, animation); return this; }
	public AnimationController<T> receiveTriggeredAnimations() { receiveTriggered = true; return this; }
	public boolean isPlayingTriggeredAnimation() { return triggered != null; }
	public void setAnimation(RawAnimation rawAnimation) { requested = rawAnimation; }
	public RawAnimation getCurrentRawAnimation() { return current; }
	public boolean tryTriggerAnimation(String animName) {
		if (!triggerable.containsKey(animName)) return false;
		triggered = triggerable.get(animName);
		triggerStart = -1;
		return true;
	}
	public void process(AnimationState<T> state, double tick, ToDoubleFunction<String> seconds) {
		if (triggered != null) {
			if (triggerStart < 0) triggerStart = tick;
			double total = 0;
			// A triggered animation lasts its stages' animation_length seconds times 20 ticks,
			// endless if any stage loops; GeckoLib plays the keyframes instead.
			for (RawAnimation.Stage stage : triggered.getAnimationStages()) total += stage.loop() ? Double.POSITIVE_INFINITY : seconds.applyAsDouble(stage.animationName()) * 20;
			if (tick - triggerStart >= total) triggered = null;
		}
		requested = null;
		PlayState result = triggered == null || receiveTriggered ? stateHandler.handle(state.withController(this)) : PlayState.CONTINUE;
		if (result == PlayState.STOP) triggered = null;
		current = result == PlayState.STOP ? null : triggered != null ? triggered : requested;
	}
}
