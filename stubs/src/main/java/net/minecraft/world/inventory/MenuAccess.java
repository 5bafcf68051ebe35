// Stand-in for Minecraft, written for this project.
package net.minecraft.world.inventory;

public interface MenuAccess<T extends AbstractContainerMenu> {
    T m_6262_();
}
