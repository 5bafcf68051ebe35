// Stand-in for Forge, written for this project.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

// Single-player channel: a message sent to the server is encoded into a buffer, decoded from it and handed to its consumer
// at once, with the server's player as the sender.
public class SimpleChannel {
    private final ResourceLocation name;
    private final boolean versionAccepted;
    private final Map<Class<?>, MessageBuilder<?>> byClass = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.versionAccepted = clientAccepts.test(version.get()) && serverAccepts.test(version.get());
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) { return new MessageBuilder<>(this, type, index); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) { return messageBuilder(type, index); }

    public void sendToServer(Object message) {
        if (!versionAccepted) throw new IllegalStateException("Channel " + name + " refuses its own protocol version");
        MessageBuilder<?> sent = byClass.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = server == null ? null : server.getPlayerList().getPlayers().stream().findFirst().orElse(null);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(sent.index);
        sent.encode(message, buf);
        MessageBuilder<?> received = byIndex.get(buf.m_130242_());
        received.consume(buf, new NetworkEvent.Context(sender));
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (channel.byIndex.putIfAbsent(index, this) != null || channel.byClass.putIfAbsent(type, this) != null) {
                throw new IllegalArgumentException("Message " + type + " or index " + index + " registered twice");
            }
        }

        private void encode(Object message, FriendlyByteBuf buf) { encoder.accept(type.cast(message), buf); }

        private void consume(FriendlyByteBuf buf, NetworkEvent.Context context) { consumer.accept(decoder.apply(buf), () -> context); }
    }
}
