// Stand-in for Minecraft, written for this project.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, FAIL;

    public boolean m_19077_() { return this == SUCCESS; }
}
