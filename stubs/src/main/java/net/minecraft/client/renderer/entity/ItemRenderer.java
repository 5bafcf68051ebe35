// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Locale;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Vector3f;

public class ItemRenderer {
    // Records the stack, its display context and where the pose puts it.
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource source, @Nullable Level level, int seed) {
        // Only a text line is written, and only into a RecordingBufferSource, while Minecraft
        // draws the item's model into any buffer source.
        if (!stack.m_41619_()) {
            RecordingBufferSource.record(source, "item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " " + context
                    + " at " + format(poseStack.currentTranslation()) + " scale " + format(poseStack.currentScale()));
        }
    }

    public static String format(Vector3f v) {
        return String.format(Locale.ROOT, "%.3f,%.3f,%.3f", v.x, v.y, v.z);
    }
}
