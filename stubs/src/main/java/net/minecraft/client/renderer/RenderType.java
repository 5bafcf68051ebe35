// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only a texture.
 */
public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType(texture);
    }

    public ResourceLocation getTexture() {
        return texture;
    }
}
