// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.stream.Collectors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource source,
                           VertexConsumer buffer, boolean isReRender, float partialTick, int light, int overlay,
                           float red, float green, float blue, float alpha) {
    }

    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource source, T animatable,
                          RenderType type, VertexConsumer buffer, float partialTick, int light, int overlay,
                          float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        preRender(poseStack, animatable, model, source, buffer, true, partialTick, light, overlay, red, green, blue, alpha);
        // A text line is recorded here where GeckoLib's reRender draws the model's geometry.
        recordModel(poseStack, model, type, source);
        poseStack.m_85849_();
    }

    // One line per model drawn: geometry, texture, the pose's scale and the bones.
    static void recordModel(PoseStack poseStack, BakedGeoModel model, RenderType type, MultiBufferSource source) {
        String texture = type.getTexture() + (GeoModel.resourceExists(type.getTexture()) ? "" : " (missing)");
        String bones = model.getBones().stream().map(GeoBone::getName).collect(Collectors.joining(","));
        RecordingBufferSource.record(source, "model " + model + " texture " + texture + " scale "
                + ItemRenderer.format(poseStack.currentScale()) + " bones " + bones);
    }
}
