// Stand-in for GeckoLib 4.
package software.bernie.geckolib.model;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animation.*;
public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, JsonObject> FILES = new ConcurrentHashMap<>();
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	public abstract ResourceLocation getModelResource(T animatable);
	public abstract ResourceLocation getTextureResource(T animatable);
	public abstract ResourceLocation getAnimationResource(T animatable);
	public AnimationProcessor<T> getAnimationProcessor() { return processor; }
	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}
	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		List<String> names = new ArrayList<>();
		JsonObject geometry = read(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		for (JsonElement bone : geometry.getAsJsonArray("bones")) names.add(bone.getAsJsonObject().get("name").getAsString());
		processor.setActiveModel(names);
		JsonObject anims = read(getAnimationResource(animatable)).getAsJsonObject("animations");
		double tick = animatable.getTick(animatable) + animationState.getPartialTick();
		for (AnimationController<T> c : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) c.process(animationState, tick, name -> {
			JsonObject anim = anims == null ? null : anims.getAsJsonObject(name);
			return anim != null && anim.has("animation_length") ? anim.get("animation_length").getAsDouble() : 0;
		});
		setCustomAnimations(animatable, instanceId, animationState);
	}
	private static JsonObject read(ResourceLocation location) {
		return FILES.computeIfAbsent(location, loc -> {
			String path = "assets/" + loc.m_135827_() + "/" + loc.m_135815_();
			try (InputStreamReader reader = new InputStreamReader(GeoModel.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) { return JsonParser.parseReader(reader).getAsJsonObject(); } catch (IOException e) { throw new UncheckedIOException(e); }
		});
	}
}
