// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animation;
import java.util.*;
public final class RawAnimation {
	public record Stage(String animationName, boolean loop) {}
	private final List<Stage> stages = new ArrayList<>();
	public static RawAnimation begin() { return new RawAnimation(); }
	public RawAnimation thenPlay(String animationName) { stages.add(new Stage(animationName, false)); return this; }
	public RawAnimation thenLoop(String animationName) { stages.add(new Stage(animationName, true)); return this; }
	/**
	 * Same as thenPlay here, so the stage ends; GeckoLib holds the last frame.
	 */
	public RawAnimation thenPlayAndHold(String animationName) { return thenPlay(animationName); }
	public List<Stage> getAnimationStages() { return stages; }
}
