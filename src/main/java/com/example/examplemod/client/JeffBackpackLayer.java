/*
 * Draws a backpack model over a JeffEntity only when the entity reports having one. The layer gets
 * the backpack geometry and texture from its own JeffBackpackModel, then re-renders through the
 * host renderer with this frame's pose stack, light and overlay.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class JeffBackpackLayer extends GeoRenderLayer<JeffEntity> {
    private final JeffBackpackModel backpackModel = new JeffBackpackModel();

    public JeffBackpackLayer(GeoRenderer<JeffEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, JeffEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight,
                       int packedOverlay) {
        if (!animatable.hasBackpack()) {
            return;
        }

        // Looks up the baked backpack geometry by its resource location on every render call.
        BakedGeoModel backpackBakedModel = backpackModel.getBakedModel(backpackModel.getModelResource(animatable));
        RenderType backpackRenderType = RenderType.m_110458_(backpackModel.getTextureResource(animatable));

        // The incoming buffer is not reused; a consumer is taken from bufferSource for
        // backpackRenderType instead. The four 1f values are red, green, blue and alpha, so the
        // backpack is drawn untinted and opaque.
        getRenderer().reRender(
                backpackBakedModel,
                poseStack,
                bufferSource,
                animatable,
                backpackRenderType,
                bufferSource.m_6299_(backpackRenderType),
                partialTick,
                packedLight,
                packedOverlay,
                1f,
                1f,
                1f,
                1f
        );
    }
}
