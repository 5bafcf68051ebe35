// Stand-in for Minecraft, written for this project.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

// The client's view of one server level: its blocks, and a client copy of each server entity.
public class ClientLevel extends Level {
    private final ServerLevel serverLevel;

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel, true);
        this.serverLevel = serverLevel;
        this.particleSink = (options, x, y, z, xd, yd, zd) ->
                Minecraft.m_91087_().particleEngine.createParticle(options, this, x, y, z, xd, yd, zd);
    }

    public ServerLevel serverLevel() { return serverLevel; }

    // Entity tracking: copies are made by type with the server's id and UUID, then kept in step; gone ones are removed.
    public void mirrorServerLevel(LocalPlayer localPlayer, ServerPlayer serverPlayer) {
        setGameTime(serverLevel.m_46467_());
        for (Entity copy : allEntities()) {
            Entity source = serverLevel.m_6815_(copy.m_19879_());
            if (source == null || source.m_213877_()) {
                copy.m_146870_();
                removeEntity(copy);
            }
        }
        for (Entity source : serverLevel.allEntities()) {
            Entity copy = source == serverPlayer ? localPlayer : m_6815_(source.m_19879_());
            if (copy == null && !source.m_213877_()) copy = source.m_6095_().m_20615_(this);
            if (copy == null || source.m_213877_()) continue;
            if (m_6815_(source.m_19879_()) != copy) {
                copy.m_20234_(source.m_19879_());
                copy.m_20084_(source.m_20148_());
                m_7967_(copy);
                // The spawn packet carries a projectile's owner id, resolved on the client.
                if (source instanceof Projectile projectile && projectile.m_19749_() != null) {
                    ((Projectile) copy).m_5602_(m_6815_(projectile.m_19749_().m_19879_()));
                }
            }
            copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            copy.m_146922_(source.m_146908_());
            copy.m_146926_(source.m_146909_());
            copy.m_20256_(source.m_20184_());
            copy.m_20088_().copyFrom(source.m_20088_());
        }
    }
}
