/*
 * Carries a Jeff's entity ID and an upgrade label from a player. The handler finds that entity in
 * the sender's level with m_6815_, checks it with m_21830_ against the sender, and maps the label
 * to a skill key passed to upgradeSkill.
 */
package com.example.examplemod.network;

import com.example.examplemod.entity.JeffEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class UpgradeJeffPacket {
    private final int entityId;
    private final String upgrade;

    public UpgradeJeffPacket(int entityId, String upgrade) {
        this.entityId = entityId;
        this.upgrade = upgrade;
    }

    /**
     * Fields are read in the order encode writes them: first the int ID, then the string.
     */
    public UpgradeJeffPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.upgrade = buf.m_130277_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130070_(upgrade);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            // A null lookup result, a non-Jeff entity, or a Jeff that fails m_21830_ all fail this
            // condition, and nothing is changed.
            Entity entity = player.m_9236_().m_6815_(entityId);
            if (entity instanceof JeffEntity jeff && jeff.m_21830_(player)) {
                // Labels must match exactly; for example, "Heal" becomes "heal" and "It's Jeff"
                // becomes "itsjeff". Any other string matches no case and is silently ignored.
                switch (upgrade) {
                    case "Aqua Burst" -> jeff.upgradeSkill("aqua");
                    case "Heal" -> jeff.upgradeSkill("heal");
                    case "Bite" -> jeff.upgradeSkill("bite");
                    case "It's Jeff" -> jeff.upgradeSkill("itsjeff");
                    case "Oblivious Cuteness" -> jeff.upgradeSkill("cuteness");
                }
            }
        });
        context.setPacketHandled(true);
    }
}
