// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    public ResourceLocation sprite; // the texture m_108335_ picked (null when the set names none)

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    protected void m_108335_(SpriteSet sprites) { sprite = sprites.m_213979_(f_107223_); }
}
