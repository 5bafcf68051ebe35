// Stand-in for Minecraft, written for this project.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

// The launcher: runs chat commands from stdin; tests use start() (fresh server, player, client), tick(n) and stop().
public class Main {
    private static boolean clientSetUp;
    private static MinecraftServer server;
    private static ServerPlayer player;

    public static synchronized void start() {
        ModLoader.loadMods();
        if (!clientSetUp) {
            clientSetUp = true;
            ModLoader.postModBusEvent(new RegisterKeyMappingsEvent());
            ModLoader.postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
            ModLoader.postModBusEvent(new EntityRenderersEvent.AddLayers());
            ModLoader.postModBusEvent(new RegisterParticleProvidersEvent());
            ModLoader.postModBusEvent(new FMLClientSetupEvent());
        }
        stop();
        server = new MinecraftServer();
        server.start();
        player = server.login(Minecraft.m_91087_().m_91094_().m_92546_());
        Minecraft.m_91087_().startClient(player);
    }

    public static MinecraftServer server() { return server; }

    public static ServerPlayer player() { return player; }

    public static Minecraft minecraft() { return Minecraft.m_91087_(); }

    // n game ticks: the server's, then the client's.
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            Minecraft.m_91087_().clientTick();
        }
    }

    // Leaves the game: the client logs out (LoggingOut) and the server is forgotten.
    public static synchronized void stop() {
        if (server == null) return;
        Minecraft.m_91087_().stopClient();
        ServerLifecycleHooks.setCurrentServer(null);
        server = null;
        player = null;
    }

    // The messages the player received since the last call, as plain text lines.
    public static List<String> takeMessages() {
        List<String> lines = new ArrayList<>();
        for (Player.ReceivedMessage message : player.getReceivedMessages()) {
            lines.add((message.actionBar() ? "[action bar] " : "") + message.text().getString() + clickHint(message.text()));
        }
        player.getReceivedMessages().clear();
        return lines;
    }

    // A clickable RUN_COMMAND part is shown with its command, which the user can type.
    private static String clickHint(Component text) {
        ClickEvent click = text.m_7383_().m_131182_();
        if (click != null && click.m_130622_() == ClickEvent.Action.RUN_COMMAND) return " (click: " + click.m_130623_() + ")";
        StringBuilder hints = new StringBuilder();
        for (Component sibling : text.m_7360_()) hints.append(clickHint(sibling));
        return hints.toString();
    }

    /**
     * Minecraft's main parses launch options and opens the game window, while this one runs one
     * chat command per input line, then runs 20 ticks.
     */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("jeffmod loaded; " + player.m_6302_() + " is in the overworld. Type commands (e.g. /summon jeffmod:jeff), 'stop' to quit.");
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.equals("stop") || line.equals("/stop")) break;
            if (echo) System.out.println("> " + line);
            if (!line.isEmpty()) {
                try {
                    server.runCommand(player, line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    player.m_213846_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
                }
            }
            takeMessages().forEach(System.out::println);
            tick(20);
            takeMessages().forEach(System.out::println);
        }
        stop();
    }
}
