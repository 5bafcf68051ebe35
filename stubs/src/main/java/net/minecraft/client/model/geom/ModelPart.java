// Stand-in for Minecraft, written for this project.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelPart {
    // The stand-in's parts sit at the origin unrotated, so the pose is left as it is.
    public void m_104299_(PoseStack poseStack) {
    }
}
