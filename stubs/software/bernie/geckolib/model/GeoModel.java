// Stand-in for GeckoLib 4.
package software.bernie.geckolib.model;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animatable.model.*;
import software.bernie.geckolib.core.animation.*;
public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, JsonObject> FILES = new HashMap<>();
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	public abstract ResourceLocation getModelResource(T animatable);
	public abstract ResourceLocation getTextureResource(T animatable);
	public abstract ResourceLocation getAnimationResource(T animatable);
	public AnimationProcessor<T> getAnimationProcessor() { return processor; }
	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		// Bones are rebuilt at zero rotation on each call and no keyframes are applied, so only
		// setCustomAnimations moves them.
		processor.bones.clear();
		for (JsonElement bone : read(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) processor.bones.put(bone.getAsJsonObject().get("name").getAsString(), new CoreGeoBone());
		JsonObject anims = read(getAnimationResource(animatable)).getAsJsonObject("animations");
		for (AnimationController<T> c : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) c.process(animationState, animatable.getTick(animatable) + animationState.getPartialTick(), name -> {
			JsonObject anim = anims == null ? null : anims.getAsJsonObject(name);
			return anim != null && anim.has("animation_length") ? anim.get("animation_length").getAsDouble() : 0;
		});
		setCustomAnimations(animatable, instanceId, animationState);
	}
	/**
	 * Parsed files stay cached for good; GeckoLib's cache is refreshed on resource reload.
	 */
	private static JsonObject read(ResourceLocation loc) { return FILES.computeIfAbsent(loc, l -> JsonParser.parseReader(new InputStreamReader(GeoModel.class.getResourceAsStream("/assets/" + l.m_135827_() + "/" + l.m_135815_()))).getAsJsonObject()); }
}
