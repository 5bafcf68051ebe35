// Stand-in for Minecraft, written for this project.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract Type m_6662_();

    public enum Type {
        BLOCK, ENTITY
    }
}
