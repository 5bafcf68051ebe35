/*
 * Creates the jeffmod:messages channel and registers three message types on it, each with its
 * encoder, decoder and main-thread handler. The two sides accept each other only when both report
 * protocol version "1".
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("jeffmod", "messages"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );
    /**
     * Each registration increments packetId, so IDs 0, 1 and 2 follow the order of the calls in
     * register. Reordering or inserting calls changes the IDs both sides must agree on, and a
     * second call to register would continue from 3.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.messageBuilder(UpgradeJeffPacket.class, packetId++)
                .encoder(UpgradeJeffPacket::encode)
                .decoder(UpgradeJeffPacket::new)
                .consumerMainThread(UpgradeJeffPacket::handle)
                .add();
        INSTANCE.messageBuilder(JeffCommandPacket.class, packetId++)
                .encoder(JeffCommandPacket::encode)
                .decoder(JeffCommandPacket::new)
                .consumerMainThread(JeffCommandPacket::handle)
                .add();
        // Only this third message is limited to PLAY_TO_SERVER; the first two are registered
        // without a direction.
        INSTANCE.messageBuilder(JeffMp4DancePacket.class, packetId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(JeffMp4DancePacket::toBytes)
                .decoder(JeffMp4DancePacket::new)
                .consumerMainThread(JeffMp4DancePacket::handle)
                .add();
    }
}
