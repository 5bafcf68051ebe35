/*
 * Draws the aqua burst projectile with AquaBurstModel, zeroing the inherited field f_114477_ in
 * the constructor. It adds a fixed quarter turn on top of the parent's rotations.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.projectile.AquaBurstProjectile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AquaBurstRenderer extends GeoEntityRenderer<AquaBurstProjectile> {
    
    public AquaBurstRenderer(EntityRendererProvider.Context context) {
        super(context, new AquaBurstModel());
        this.f_114477_ = 0f;
    }

    @Override
    protected void applyRotations(AquaBurstProjectile animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.applyRotations(animatable, poseStack, ageInTicks, rotationYaw, partialTick);
        // Applied after the parent's rotations, so the 90 degree turn is relative to the already
        // oriented pose; reversing the order would change the result.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F)); 
    }

    @Override
    public void m_7392_(AquaBurstProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85841_(1.0f, 1.0f, 1.0f);

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
