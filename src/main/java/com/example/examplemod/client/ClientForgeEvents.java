/*
 * Client-only listeners on the Forge event bus. They open Jeff's status screen on a sneaking
 * main-hand right-click and stop music on logout. On each client tick they advance the music
 * manager, open the command wheel when its key is pressed, and send a dance packet to the server
 * on a fixed interval while music plays. After the hotbar is drawn, they paint a small now-playing
 * panel with the song name, status, time and a progress bar, all read from MP4MusicManager.
 */
package com.example.examplemod.client;

import com.example.examplemod.JeffMod;
import com.example.examplemod.client.screen.MP4PlayerScreen;
import com.example.examplemod.entity.JeffEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = JeffMod.MODID, value = Dist.CLIENT)
public class ClientForgeEvents {

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }

        Player player = event.getEntity();
        // The interaction event can also fire for the integrated server's player, which is a
        // different object, so only the client's own player continues.
        if (player != mc.f_91074_) {
            return;
        }

        if (event.getTarget() instanceof JeffEntity jeff) {
            // Only react to the main hand
            if (event.getHand() != net.minecraft.world.InteractionHand.MAIN_HAND) {
                return;
            }

            // Only a sneaking interaction opens the screen; any other right-click on Jeff falls
            // through unhandled.
            if (player.m_6144_()) {
                // The switch is queued on the client thread rather than done inside the event; the
                // screen receives the entity's int id, not the entity itself.
                mc.execute(() -> mc.m_91152_(new JeffStatusScreen(jeff.m_19879_())));
                // Cancelling stops the normal interaction, so the right-click does nothing else to
                // Jeff.
                event.setCanceled(true);
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(net.minecraftforge.client.event.ClientPlayerNetworkEvent.LoggingOut event) {
        // Stops playback when leaving a world.
        com.example.examplemod.client.music.MP4MusicManager.stopSong();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in two phases, so handling only END runs this once per tick.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft minecraft = Minecraft.m_91087_();
            // Called on every tick, even with no player, ahead of all the checks below.
            com.example.examplemod.client.music.MP4MusicManager.tick();
            // A press of the wheel key opens the command wheel in game with no screen open.
            if (JeffKeybinds.OPEN_COMMAND_WHEEL.m_90859_() && minecraft.f_91074_ != null && minecraft.f_91080_ == null) {
                minecraft.m_91152_(new JeffCommandWheelScreen());
            }
            
            // While music plays, notify the server every 20 ticks
            if (com.example.examplemod.client.music.MP4MusicManager.isPlaying() && minecraft.f_91074_ != null && minecraft.f_91073_ != null) {
                // Sends only when the player's counter is a multiple of 20, e.g. at 0, 20 and 40;
                // each send builds a new packet with no arguments.
                if (minecraft.f_91074_.f_19797_ % 20 == 0) {
                    com.example.examplemod.network.ModMessages.INSTANCE.sendToServer(new com.example.examplemod.network.JeffMp4DancePacket());
                }
            }
        }
    }

    @SubscribeEvent
    public static void renderMiniMP4Hud(RenderGuiOverlayEvent.Post event) {
        // Forge posts this after every HUD overlay; the panel is drawn once a frame, after the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();

        if (minecraft.f_91074_ == null) {
            return;
        }

        // Skipped while this option flag is set.
        if (minecraft.f_91066_.f_92062_) {
            return;
        }

        if (!com.example.examplemod.client.music.MP4MusicManager.isMiniHudEnabled()) {
            return;
        }

        // Not drawn while the full MP4 player screen is open.
        if (minecraft.f_91080_ instanceof MP4PlayerScreen) {
            return;
        }

        // A stopped player draws nothing; both playing and paused show the panel.
        boolean active = com.example.examplemod.client.music.MP4MusicManager.isPlaying()
                || com.example.examplemod.client.music.MP4MusicManager.isPaused();

        if (!active) {
            return;
        }

        net.minecraft.client.gui.GuiGraphics guiGraphics = event.getGuiGraphics();

        int screenWidth = minecraft.m_91268_().m_85445_();
        int screenHeight = minecraft.m_91268_().m_85446_();

        // Truncate song name with ellipsis if too long
        String songName = com.example.examplemod.client.music.MP4MusicManager.getCurrentSongName();
        // A 30-character name becomes its first 23 characters plus "...", 26 in total; names of 26
        // or fewer stay as they are.
        if (songName.length() > 26) {
            songName = songName.substring(0, 23) + "...";
        }

        float progress = com.example.examplemod.client.music.MP4MusicManager.getProgressSeconds();
        float length = com.example.examplemod.client.music.MP4MusicManager.getSongLengthSeconds();

        // Stays 0 when the length is 0 or below, so there is no division by zero; the clamp then
        // caps overshoot, e.g. 200 s of a 180 s song gives 1.0.
        float percent = 0.0f;
        if (length > 0) {
            percent = progress / length;
        }
        percent = Math.max(0.0f, Math.min(1.0f, percent));

        // Status and time text
        String status = com.example.examplemod.client.music.MP4MusicManager.isPaused() ? "Paused" : "Playing";
        String timeText = formatTime(progress) + " / " + formatTime(length);

        int width = 170;
        int height = 45;
        // Anchors the 170x45 panel 8 pixels from the bottom-right corner; for a width of 427 and
        // height of 240, x is 249 and y is 187.
        int x = screenWidth - width - 8;
        int y = screenHeight - height - 8;

        final int BORDER_CYAN = 0xFF55FFFF;
        final int TEXT_WHITE = 0xFFFFFFFF;
        final int BG_COLOUR = 0xAA050505;
        final int BG2_COLOUR = 0xCC101010;

        // Dark background
        guiGraphics.m_280509_(x, y, x + width, y + height, BG_COLOUR);
        // The inner fill is inset 2 pixels on each side, leaving a darker rim from the outer fill.
        guiGraphics.m_280509_(x + 2, y + 2, x + width - 2, y + height - 2, BG2_COLOUR);

        guiGraphics.m_280637_(x, y, width, height, BORDER_CYAN);

        guiGraphics.m_280488_(
                minecraft.f_91062_,
                "♪ " + songName,
                x + 8,
                y + 7,
                BORDER_CYAN
        );

        guiGraphics.m_280488_(
                minecraft.f_91062_,
                status + "  " + timeText,
                x + 8,
                y + 19,
                TEXT_WHITE
        );

        // Draw progress bar
        int barX = x + 8;
        // The bar runs from y+34 to y+39 inside the 45-pixel panel and is 154 pixels wide, with 8
        // pixels of margin on each side.
        int barY = y + 34;
        int barWidth = width - 16;
        int barHeight = 5;

        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF333333); // empty track
        // The filled width is truncated toward zero, e.g. 154 * 0.5 gives 77 pixels, and at 0
        // nothing is filled.
        guiGraphics.m_280509_(barX, barY, barX + (int) (barWidth * percent), barY + barHeight, BORDER_CYAN); // filled track
        guiGraphics.m_280637_(barX, barY, barWidth, barHeight, TEXT_WHITE); // border line
    }

    /**
     * Turns seconds into minutes and two-digit seconds, dropping fractions, e.g. 125.7 gives
     * "2:05"; minutes are not wrapped into hours, so 3700 gives "61:40", and zero or below gives
     * "0:00".
     */
    private static String formatTime(float seconds) {
        if (seconds <= 0) {
            return "0:00";
        }
        int totalSeconds = (int) seconds;
        int minutes = totalSeconds / 60;
        int secs = totalSeconds % 60;
        return minutes + ":" + (secs < 10 ? "0" + secs : secs);
    }
}
