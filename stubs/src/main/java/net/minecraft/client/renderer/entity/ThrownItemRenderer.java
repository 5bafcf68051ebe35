// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        // Draws the item untransformed, unlike Minecraft, which scales it and turns it to face the
        // camera.
        EntityRenderDispatcher.getItemRenderer().m_269128_(entity.m_7846_(), ItemDisplayContext.GROUND, light,
                OverlayTexture.f_118083_, poseStack, source, entity.m_9236_(), entity.m_19879_());
        super.m_7392_(entity, entityYaw, partialTick, poseStack, source, light);
    }
}
