// Stand-in for GeckoLib 4.
package software.bernie.geckolib.renderer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.core.object.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.model.data.*;
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	protected final GeoModel<T> model;
	private ResourceLocation lastTexture;
	private Color lastColor;
	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
	public GeoModel<T> getGeoModel() { return model; }
	@Override public ResourceLocation m_5478_(T animatable) { return model.getTextureResource(animatable); }
	public Color getRenderColor(T animatable, float partialTick, int packedLight) { return Color.WHITE; }
	/**
	 * Draws nothing: it runs the animations and keeps the texture and color for lastTexture and
	 * lastColor, where GeckoLib builds vertices.
	 */
	@Override public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, entity.m_20184_().m_165925_() > 0);
		LivingEntity living = entity instanceof LivingEntity l ? l : null;
		// Head yaw and pitch are taken without partial-tick interpolation, unlike GeckoLib.
		state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(entity.m_20159_(), living != null && living.m_6162_(),
				living == null ? 0 : living.f_20885_ - living.f_20883_, entity.m_146909_()));
		model.handleAnimations(entity, entity.m_19879_(), state);
		lastTexture = m_5478_(entity);
		lastColor = getRenderColor(entity, partialTick, packedLight);
	}
	public ResourceLocation lastTexture() { return lastTexture; }
	public Color lastColor() { return lastColor; }
}
