// Stand-in for Minecraft, written for this project.
package com.mojang.blaze3d.systems;

// GuiGraphics always blends by alpha, so these have nothing to switch.
public class RenderSystem {
    public static void enableBlend() { }

    public static void disableBlend() { }
}
