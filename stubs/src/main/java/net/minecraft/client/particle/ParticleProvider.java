// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
    @Nullable Particle m_6966_(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
}
