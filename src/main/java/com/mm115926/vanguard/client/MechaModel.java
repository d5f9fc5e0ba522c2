package com.mm115926.vanguard.client;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * The Mecha model. The head is aimed at the look direction and the root bone leans with flight,
 * on top of the keyframed animations.
 */
public class MechaModel extends GeoModel<MechaEntity> {
	/**
	 * Degrees-to-radians factor (pi / 180); bone rotations here take radians.
	 */
	private static final float DEG = 0.017453292f;

	@Override
	public ResourceLocation getModelResource(MechaEntity mecha) {
		return mecha.getVariant().model();
	}

	@Override
	public ResourceLocation getTextureResource(MechaEntity mecha) {
		// The texture is picked by the remaining health fraction.
		return mecha.getVariant().texture(mecha.m_21223_() / Math.max(1f, mecha.m_21233_()));
	}

	@Override
	public ResourceLocation getAnimationResource(MechaEntity mecha) {
		return mecha.getVariant().animations();
	}

	@Override
	public void setCustomAnimations(MechaEntity mecha, long instanceId, AnimationState<MechaEntity> animationState) {
		// The keyframed pose is applied first so that the lean and head aim build on it.
		super.setCustomAnimations(mecha, instanceId, animationState);
		// Runs before the head checks, so the lean still applies when there is no head bone or
		// animation state.
		applyFlightLean(mecha);

		CoreGeoBone head = getAnimationProcessor().getBone("head");
		if (head == null || animationState == null) {
			return;
		}

		EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
		if (entityData == null) {
			return;
		}

		// Yaw is clamped to ±75° and pitch to ±40°: a yaw of 120° becomes 75°, about 1.309 rad.
		head.setRotY(Mth.m_14036_(entityData.netHeadYaw(), -75f, 75f) * DEG);
		head.setRotX(Mth.m_14036_(entityData.headPitch(), -40f, 40f) * DEG);
	}

	/** Adds the mecha's lean pitch and roll, in degrees, to the root bone's rotation. */
	private void applyFlightLean(MechaEntity mecha) {
		CoreGeoBone root = getAnimationProcessor().getBone("root");
		if (root == null) {
			return;
		}
		// Added to the current rotation rather than set, so the keyframed pose is kept.
		root.setRotX(root.getRotX() + mecha.leanPitch() * DEG);
		root.setRotZ(root.getRotZ() + mecha.leanRoll() * DEG);
	}
}
