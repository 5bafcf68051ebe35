// Stand-in for Forge, written for this project.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

// The running server; the ModLoader sets it on ServerStartingEvent.
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
