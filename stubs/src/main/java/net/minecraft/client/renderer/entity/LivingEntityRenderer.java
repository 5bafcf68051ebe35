// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T>
        implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    // The body is not drawn; each layer runs with limbs and head at rest.
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        // Records a line naming the model's class instead of drawing the model, and skips the pose
        // stack push, flip and pop that Minecraft wraps around the body and layers.
        RecordingBufferSource.record(source, "body " + model.getClass().getSimpleName());
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, source, light, entity, 0, 0, partialTick, entity.f_19797_ + partialTick, 0, 0);
        }
        super.m_7392_(entity, entityYaw, partialTick, poseStack, source, light);
    }
}
