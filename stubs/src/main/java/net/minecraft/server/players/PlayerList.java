// Stand-in for Minecraft, written for this project.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public void addPlayer(ServerPlayer player) { players.add(player); }

    public List<ServerPlayer> getPlayers() { return players; }

    @Nullable
    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.m_6302_().equalsIgnoreCase(name)) return p;
        return null;
    }
}
