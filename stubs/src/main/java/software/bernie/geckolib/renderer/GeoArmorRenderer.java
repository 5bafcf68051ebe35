// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import javax.annotation.Nullable;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    @Nullable private ItemStack currentStack;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot,
                              @Nullable HumanoidModel<?> baseModel) {
        // Only the stack is kept here; GeckoLib's renderer also keeps the entity, slot and base
        // model for the render that follows.
        this.currentStack = stack;
    }

    // Records the animations and the model of the prepared piece, as GeoEntityRenderer does.
    @Override
    @SuppressWarnings("unchecked")
    public void renderArmor(PoseStack poseStack, MultiBufferSource source, int light) {
        T animatable = (T) currentStack.m_41720_();
        RenderType type = RenderType.m_110458_(model.getTextureResource(animatable));
        RecordingBufferSource.record(source, "animations " + model.getAnimationResource(animatable));
        GeoRenderer.recordModel(poseStack, model.getBakedModel(model.getModelResource(animatable)), type, source);
    }
}
