// Stand-in for GeckoLib 4.
package software.bernie.geckolib.core.animation;
import java.util.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animatable.model.*;
public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, CoreGeoBone> bones = new HashMap<>();
	public CoreGeoBone getBone(String boneName) { return bones.get(boneName); }
	public void setActiveModel(List<String> boneNames) { bones.clear(); boneNames.forEach(n -> bones.put(n, new GeoBone(n))); }
}
