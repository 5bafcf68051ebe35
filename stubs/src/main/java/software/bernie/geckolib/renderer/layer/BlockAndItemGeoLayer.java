// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class BlockAndItemGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    private ItemDisplayContext displayContext = ItemDisplayContext.NONE;

    public BlockAndItemGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    @Nullable
    protected ItemStack getStackForBone(GeoBone bone, T animatable) {
        return null;
    }

    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) {
        return ItemDisplayContext.NONE;
    }

    // Per bone: its stack, the stack's display context, then the stack drawn in the bone's pose.
    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType type,
                       MultiBufferSource source, VertexConsumer buffer, float partialTick, int light, int overlay) {
        // Here bones are walked after the model, in list order, and the pose gets no bone
        // transform; GeckoLib calls the layer once per bone while the model renders, in that
        // bone's pose, and also draws blocks.
        for (GeoBone bone : bakedModel.getBones()) {
            ItemStack stack = getStackForBone(bone, animatable);
            if (stack != null && !stack.m_41619_()) {
                displayContext = getTransformTypeForStack(bone, stack, animatable);
                RecordingBufferSource.record(source, "bone " + bone.getName());
                poseStack.m_85836_();
                renderStackForBone(poseStack, bone, stack, animatable, source, partialTick, light, overlay);
                poseStack.m_85849_();
            }
        }
    }

    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable,
                                      MultiBufferSource source, float partialTick, int light, int overlay) {
        Entity entity = animatable instanceof Entity e ? e : null;
        EntityRenderDispatcher.getItemRenderer().m_269128_(stack, displayContext, light, overlay, poseStack, source,
                entity == null ? null : entity.m_9236_(), entity == null ? 0 : entity.m_19879_());
    }
}
