/*
 * Draws the Jeff entity through a GeckoLib model with two extra render layers: a backpack layer
 * and an item layer that attaches items to named bones. For each bone, the item layer first picks
 * a stack: sunglasses on Head, or the eaten item on LeftArm. It then adjusts the pose for that
 * bone before handing off to the base layer's drawing. preRender changes the pose for the
 * shoulder-riding or recovering state before the base entity render runs, so those changes reach
 * every bone and layer.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class JeffRenderer extends GeoEntityRenderer<JeffEntity> {

    public JeffRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new JeffModel());
        this.f_114477_ = 0.4F;

        this.addRenderLayer(new JeffBackpackLayer(this));

        this.addRenderLayer(new BlockAndItemGeoLayer<JeffEntity>(this) {

            @Override
            protected ItemStack getStackForBone(GeoBone bone, JeffEntity animatable) {
                // Head and LeftArm are separate names, so at most one branch can match; each also
                // depends on entity state checked at render time.
                if (bone.getName().equals("Head") && animatable.hasSunglasses()) {
                    return new ItemStack(ModItems.JEFF_SUNGLASSES.get());
                }

                if (bone.getName().equals("LeftArm") && animatable.isEating()) {
                    return animatable.getEatingItem();
                }

                // Every other bone, and Head or LeftArm when their state check fails, gets this
                // default stack.
                return ItemStack.f_41583_;
            }

            @Override
            protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, JeffEntity animatable) {
                // Both bones use the right-hand display context, including LeftArm; the per-bone
                // pose changes below are applied on top of it.
                return ItemDisplayContext.THIRD_PERSON_RIGHT_HAND;
            }

            @Override
            protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, JeffEntity animatable,
                                              MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {

                if (bone.getName().equals("Head")) {
                    // Repeats getStackForBone's rule, so a Head bone reaching here with any other
                    // stack skips these adjustments.
                    if (stack.m_150930_(ModItems.JEFF_SUNGLASSES.get())) {
                        poseStack.m_85837_(0.0D, -0.35D, -0.35D);
                        poseStack.m_85841_(0.45F, 0.45F, 0.45F);

                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(0.0F));
                    }
                }

                // No stack check here, so whatever getEatingItem returned receives the same
                // adjustments.
                if (bone.getName().equals("LeftArm")) {
                    poseStack.m_85837_(-0.32D, -0.18D, 0.10D);
                    poseStack.m_85841_(0.50F, 0.50F, 0.50F);

                    poseStack.m_252781_(Axis.f_252529_.m_252977_(35.0F));
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
                    poseStack.m_252781_(Axis.f_252403_.m_252977_(35.0F));
                }

                // Runs after the pose changes above so that they affect the drawn item.
                super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
            }
        });
    }

    @Override
    public void preRender(PoseStack poseStack, JeffEntity animatable, BakedGeoModel model,
                          MultiBufferSource bufferSource, VertexConsumer buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {

        // Shoulder riding is tested first, so an entity that is both riding and recovering gets
        // the 0.5 values, not 0.72.
        if (animatable.isShoulderRiding()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        } else if (animatable.isRecovering()) {
            poseStack.m_85841_(0.72F, 0.72F, 0.72F);
        }

        // The pose is changed before this call so that the change covers the whole model, not just
        // one bone.
        super.preRender(poseStack, animatable, model, bufferSource, buffer,
                isReRender, partialTick, packedLight, packedOverlay,
                red, green, blue, alpha);
    }
}
