/*
 * Draws a separate sunglasses model over each rendered JeffEntity whose hasSunglasses is true. For
 * such an entity it bakes the sunglasses geometry and builds a render type from that model's
 * texture. The parent renderer then draws it again with the same pose stack, partial tick, light
 * and overlay, so it takes the entity's current transforms.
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

public class JeffSunglassesLayer extends GeoRenderLayer<JeffEntity> {

    /**
     * One model instance per layer, reused for every entity and frame.
     */
    private final JeffSunglassesModel sunglassesModel = new JeffSunglassesModel();

    public JeffSunglassesLayer(GeoRenderer<JeffEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(
            PoseStack poseStack,
            JeffEntity animatable,
            BakedGeoModel bakedModel,
            RenderType renderType,
            MultiBufferSource bufferSource,
            VertexConsumer buffer,
            float partialTick,
            int packedLight,
            int packedOverlay
    ) {
        if (!animatable.hasSunglasses()) {
            return;
        }

        BakedGeoModel sunglassesBakedModel =
                this.sunglassesModel.getBakedModel(
                        this.sunglassesModel.getModelResource(animatable)
                );

        RenderType sunglassesRenderType =
                RenderType.m_110458_(
                        this.sunglassesModel.getTextureResource(animatable)
                );

        // The buffer comes from the buffer source for the sunglasses render type instead of
        // reusing the passed buffer, which belongs to the entity's own render type. The four 1.0
        // values draw it untinted and opaque.
        this.getRenderer().reRender(
                sunglassesBakedModel,
                poseStack,
                bufferSource,
                animatable,
                sunglassesRenderType,
                bufferSource.m_6299_(sunglassesRenderType),
                partialTick,
                packedLight,
                packedOverlay,
                1.0F,
                1.0F,
                1.0F,
                1.0F
        );
    }
}
