// Stand-in for Minecraft, written for this project.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    public PlayerAdvancements m_8960_() { return advancements; }

    // Moves the player; to another level it leaves the old level's entities and joins the target's.
    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target == m_9236_()) {
            m_7678_(x, y, z, yRot, xRot);
            return;
        }
        m_9236_().removeEntity(this);
        setLevel(target);
        m_7678_(x, y, z, yRot, xRot);
        target.m_7967_(this);
    }

    // A move packet from the client: the player walks the step it reports. As in vanilla, the
    // server keeps no velocity for it.
    public void handleMove(double dx, double dz) { m_6478_(MoverType.PLAYER, new Vec3(dx, 0, dz)); }

    // The id for the next menu this player opens (1..100, counted as vanilla does).
    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
