// Stand-in for Forge, written for this project.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

// A HUD overlay by its id.
public record NamedGuiOverlay(ResourceLocation id) { }
