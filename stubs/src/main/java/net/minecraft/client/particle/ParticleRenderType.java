// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
}
