/*
 * Draws an ultimate-charge bar above the hotbar when the client's f_91076_ field holds a
 * JeffEntity whose m_21830_ check passes for f_91074_. The Jeff's variant picks a texture prefix,
 * and that prefix names five textures: bar, fill, glow, happy face and angry face. The fill width
 * follows the charge, and at 100 or more the angry face, the glow frame and a pulsing ULT READY
 * label replace the calm display.
 */
package com.example.examplemod.client.gui;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.JeffVariant;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class UltimateHudOverlay {
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("jeffmod", "textures/gui/ultimate/" + name + ".png");
    }

    /**
     * Any variant not listed falls to "normal". For example, GOLD gives "beach", so the bar loads
     * textures/gui/ultimate/beach_bar.png.
     */
    private static String prefixFor(JeffVariant variant) {
        return switch (variant) {
            case BLACK -> "symbiote";
            case GOLD -> "beach";
            case FLOWER -> "flower";
            case POTATO -> "potato";
            case RODRIGO -> "rodrigo";
            case BUSINESS -> "work";
            default -> "normal";
        };
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Forge posts this after every HUD overlay; the bar is drawn once a frame, after the hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        Minecraft mc = Minecraft.m_91087_();
        // Both fields must be set before anything is read from them, so the method stops while
        // either is null.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        
        if (mc.f_91076_ instanceof JeffEntity jeff) {
            if (!jeff.m_21830_(mc.f_91074_)) return;
            
            int charge = jeff.getUltimateCharge();
            String prefix = prefixFor(jeff.getVariant());
            ResourceLocation bar = texture(prefix + "_bar");
            ResourceLocation fill = texture(prefix + "_fill");
            ResourceLocation glow = texture(prefix + "_glow");
            ResourceLocation happy = texture(prefix + "_happy");
            ResourceLocation angry = texture(prefix + "_angry");

            GuiGraphics gui = event.getGuiGraphics();
            int screenWidth = mc.m_91268_().m_85445_();
            int screenHeight = mc.m_91268_().m_85446_();

             int barWidth = 182;
             int barHeight = 18;
             // Centres the bar horizontally: on a 427-wide screen, x = 213 - 91 = 122.
             int x = (screenWidth / 2) - (barWidth / 2);
             int y = screenHeight - 45;

             RenderSystem.enableBlend();
             
             // Draw bar background
             gui.m_280163_(bar, x, y, 0, 0, barWidth, barHeight, barWidth, barHeight);
             
             // Draw Fill (100% = barWidth)
             int filled = (int)((charge / 100.0f) * barWidth);
             // The width follows charge out of 100. A charge of 50 gives (0.5 * 182) = 91 pixels,
             // and 100 fills all 182.
             gui.m_280163_(fill, x, y, 0, 0, filled, barHeight, barWidth, barHeight);
             
             // Draw Face/Icon
             ResourceLocation icon = (charge >= 100) ? angry : happy;
             // The 32-pixel icon ends at x - 2, leaving a 2-pixel gap before the bar.
             gui.m_280163_(icon, x - 34, y - 8, 0, 0, 32, 32, 32, 32);
             
             if (charge >= 100) {
                 // The frame is 4 pixels larger on every side, so the bar sits inside it.
                 gui.m_280163_(glow, x - 4, y - 4, 0, 0, barWidth + 8, barHeight + 8, barWidth + 8, barHeight + 8);
                 // Sine times 55 plus 200 keeps the alpha between 145 and 255, one cycle roughly
                 // every 754 ms (2π × 120).
                 int pulse = (int)(Math.sin(System.currentTimeMillis() / 120.0) * 55.0) + 200;
                 // The alpha goes into the top byte over a fixed RGB. An alpha of 255 shifted by
                 // 24 sets the int's sign bit, but the ARGB bit pattern is unchanged.
                 int color = (pulse << 24) | 0x7CEBFF;
                 gui.m_280056_(mc.f_91062_, "ULT READY", x + 58, y - 12, color, true);
             }
             
             // Pairs with enableBlend above so the blend state does not carry into later HUD
             // drawing.
             RenderSystem.disableBlend();
        }
    }
}
