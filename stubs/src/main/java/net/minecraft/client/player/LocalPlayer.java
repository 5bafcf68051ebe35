// Stand-in for Minecraft, written for this project.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

// The client copy of the server player (Minecraft keeps it in step each client tick).
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, String name) { super(level, name); }
}
