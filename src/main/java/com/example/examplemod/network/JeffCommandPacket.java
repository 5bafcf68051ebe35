/*
 * Carries one integer command from a player and applies it to the nearest qualifying Jeff through
 * applyCommandMode. encode and the buffer constructor write and read that single int in the same
 * order.
 */
package com.example.examplemod.network;

import com.example.examplemod.entity.JeffEntity;

import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class JeffCommandPacket {
    private final int command;

    public JeffCommandPacket(int command) {
        this.command = command;
    }

    public JeffCommandPacket(FriendlyByteBuf buf) {
        this.command = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(command);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The search and applyCommandMode are enqueued on the context's work queue. When
        // getSender() returns null there is no player, and the command is dropped.
        context.enqueueWork(() -> {
            Player player = context.getSender();
            if (player == null) {
                return;
            }

            // Candidates must pass m_6084_ and m_21830_ inside the box from
            // player.m_20191_().m_82400_(64.0). Among them, the one with the smallest
            // player::m_20280_ value is chosen.
            List<JeffEntity> nearbyJeffs = player.m_9236_().m_6443_(JeffEntity.class, player.m_20191_().m_82400_(64.0),
                    jeff -> jeff.m_6084_() && jeff.m_21830_(player));
            if (nearbyJeffs.isEmpty()) {
                return;
            }

            JeffEntity jeff = nearbyJeffs.stream()
                    .min(Comparator.comparingDouble(player::m_20280_))
                    .orElse(nearbyJeffs.get(0));
            jeff.applyCommandMode(command, player);
        });
        context.setPacketHandled(true);
    }
}
