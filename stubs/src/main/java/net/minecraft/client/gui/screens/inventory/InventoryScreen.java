// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.LivingEntity;

public class InventoryScreen {
    // No model drawing: runs the entity's renderer and records what it would draw into the frame's list.
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        graphics.drawn.add("entity:" + x + "," + y + " scale " + scale);
        for (String line : EntityRenderDispatcher.render(entity, 1.0F)) graphics.drawn.add("entity:" + line);
    }
}
