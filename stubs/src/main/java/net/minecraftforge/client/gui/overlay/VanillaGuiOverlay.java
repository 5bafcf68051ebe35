// Stand-in for Forge, written for this project.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

// Some of vanilla's HUD overlays, in drawing order. The stand-in draws none of them, but posts
// RenderGuiOverlayEvent.Post after each one, as Forge does.
public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR, CROSSHAIR, PLAYER_HEALTH, CHAT_PANEL;

    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()));

    public NamedGuiOverlay type() { return type; }
}
