package com.example.examplemod.network;

import com.example.examplemod.entity.JeffEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent while the sender's MP4 music plays. It carries nothing: every live Jeff within 64 blocks
 * that the sender owns dances, as with command 6.
 */
public class JeffMp4DancePacket {

    public JeffMp4DancePacket() {
    }

    public JeffMp4DancePacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            List<JeffEntity> jeffs = player.m_9236_().m_6443_(JeffEntity.class, player.m_20191_().m_82400_(64.0),
                    jeff -> jeff.m_6084_() && jeff.m_21830_(player));
            for (JeffEntity jeff : jeffs) {
                jeff.startDance();
            }
        });
        context.setPacketHandled(true);
    }
}
