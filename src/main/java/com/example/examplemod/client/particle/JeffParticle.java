/*
 * Each Provider holds one particle type's sprite set and passes it to every JeffParticle it
 * creates, which draws its image from that set when it is built.
 */
package com.example.examplemod.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * One plain particle shared by every jeffmod particle type: it picks a sprite from its type's set
 * and otherwise keeps the base particle's motion and lifetime.
 */
public class JeffParticle extends TextureSheetParticle {

    protected JeffParticle(ClientLevel level, double x, double y, double z,
                           double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        // The sprite is chosen only here, so each particle keeps one image for its whole life.
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * One Provider per particle type; the sprite set it receives decides which images that type's
     * particles can show.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            // The spawn velocities pass through unchanged, so the spawner's xd, yd and zd set the
            // particle's starting drift.
            return new JeffParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
