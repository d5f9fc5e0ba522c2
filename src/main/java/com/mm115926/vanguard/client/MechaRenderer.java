package com.mm115926.vanguard.client;

import com.mm115926.vanguard.entity.MechaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MechaRenderer extends GeoEntityRenderer<MechaEntity> {
    public MechaRenderer(EntityRendererProvider.Context context) { super(context, new MechaModel()); }

    /** The dye is stored as plain RGB, so the tint is drawn opaque. */
    @Override
    public Color getRenderColor(MechaEntity mecha, float partialTick, int packedLight) {
        return Color.ofOpaque(mecha.getColor());
    }
}
