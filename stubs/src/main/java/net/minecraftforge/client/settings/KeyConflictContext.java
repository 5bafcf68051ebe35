// Stand-in for Forge, written for this project.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    GUI, IN_GAME;

    @Override
    public boolean isActive() { return (Minecraft.m_91087_().f_91080_ != null) == (this == GUI); }
}
