// Stand-in for Minecraft, written for this project.
package net.minecraft.world.phys.shapes;

// Plain: a shape is either the full block or empty.
public final class VoxelShape {
    private final boolean empty;

    VoxelShape(boolean empty) { this.empty = empty; }

    public boolean m_83281_() { return empty; }
}
