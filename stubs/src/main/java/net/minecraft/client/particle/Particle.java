// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;

// A client particle, removed when its lifetime (20 ticks) is over; nothing reads its position, so it keeps none.
public abstract class Particle {
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected boolean f_107220_;
    public ParticleOptions options; // set by the ParticleEngine

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
    }

    public abstract ParticleRenderType m_7556_();

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) f_107220_ = true;
    }

    public boolean m_107276_() { return !f_107220_; }
}
