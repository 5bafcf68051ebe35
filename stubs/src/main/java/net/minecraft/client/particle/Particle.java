// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;

// A client particle: moves by its velocity each tick and is removed when its lifetime (20 ticks) is over.
public abstract class Particle {
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected boolean f_107220_;
    public ParticleOptions options; // set by the ParticleEngine

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
        f_107215_ = xd;
        f_107216_ = yd;
        f_107217_ = zd;
    }

    public abstract ParticleRenderType m_7556_();

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) f_107220_ = true;
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
    }

    public boolean m_107276_() { return !f_107220_; }
}
