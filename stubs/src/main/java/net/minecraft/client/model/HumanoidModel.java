// Stand-in for Minecraft, written for this project.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_ = new ModelPart();

    // Draws the model as a worn armor piece; the plain humanoid model draws nothing here.
    public void renderArmor(PoseStack poseStack, MultiBufferSource source, int light) { }
}
