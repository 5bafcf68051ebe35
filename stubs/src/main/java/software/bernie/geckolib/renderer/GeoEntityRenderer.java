// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // Only the yaw turn is applied here; GeckoLib's version also turns sleeping, dying and
        // upside-down-named entities.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
    }

    // Runs the controllers, then records the model and runs each layer, as drawing would.
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource source, int light) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        RenderType type = RenderType.m_110458_(model.getTextureResource(entity));
        VertexConsumer buffer = source.m_6299_(type);
        ResourceLocation animations = model.getAnimationResource(entity);
        entity.getAnimatableInstanceCache().processAnimations(entity.getTick(entity) + partialTick,
                model.getAnimationLengths(animations));
        RecordingBufferSource.record(source, "animations " + animations + " "
                + entity.getAnimatableInstanceCache().describeAnimations());
        int overlay = OverlayTexture.f_118083_;
        poseStack.m_85836_();
        preRender(poseStack, entity, baked, source, buffer, false, partialTick, light, overlay, 1, 1, 1, 1);
        applyRotations(entity, poseStack, entity.f_19797_ + partialTick, entityYaw, partialTick);
        GeoRenderer.recordModel(poseStack, baked, type, source);
        for (GeoRenderLayer<T> layer : renderLayers) {
            layer.render(poseStack, entity, baked, type, source, buffer, partialTick, light, overlay);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, source, light);
    }
}
