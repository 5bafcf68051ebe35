// Stand-in for Minecraft, written for this project.
package net.minecraft.world;

public interface ContainerListener {
    void m_5757_(Container container);
}
