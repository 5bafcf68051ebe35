/*
 * Draws the backpack container screen as a 256 by 256 background texture with slot frames for
 * three equipment slots, a 3 by 9 backpack grid, a 3 by 9 player inventory and a 9-slot hotbar,
 * plus a placeholder icon on each empty equipment slot. The constructor sets the size and label
 * positions that the background and title drawing read back. The overridden render call orders the
 * drawing layers around the superclass pass.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.JeffBackpackMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class JeffBackpackScreen extends AbstractContainerScreen<JeffBackpackMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("jeffmod", "textures/gui/jeff_backpack.png");

    public JeffBackpackScreen(
            JeffBackpackMenu menu,
            Inventory inventory,
            Component title
    ) {
        super(menu, inventory, title);

        // Must match the PNG dimensions.
        this.f_97726_ = 256;
        this.f_97727_ = 256;

        // Title and inventory label positions
        this.f_97728_ = 8;
        this.f_97729_ = 6;

        this.f_97730_ = 83;
        this.f_97731_ = 151;
    }

    @Override
    protected void m_7286_(
            GuiGraphics graphics,
            float partialTick,
            int mouseX,
            int mouseY
    ) {
        // Every coordinate below is an offset from these two values, which are read again on each
        // frame.
        int guiX = this.f_97735_;
        int guiY = this.f_97736_;

        graphics.m_280163_(
                TEXTURE,
                guiX,
                guiY,
                0,
                0,
                this.f_97726_,
                this.f_97727_,
                256,
                256
        );

        // Equipment slot backgrounds, with placeholder icons while empty
        drawSlot(graphics, guiX + 8, guiY + 18);
        drawSlot(graphics, guiX + 8, guiY + 38);
        drawSlot(graphics, guiX + 8, guiY + 58);
        // Menu slots 0, 1 and 2 match the frames at y offsets 18, 38 and 58. Each icon goes one
        // pixel up and left, the same spot drawSlot uses, and only while m_6657_ is false for that
        // slot.
        if (!this.f_97732_.m_38853_(0).m_6657_()) {
            graphics.m_280163_(SADDLE_ICON, guiX + 7, guiY + 17, 0, 0, 18, 18, 18, 18);
        }
        if (!this.f_97732_.m_38853_(1).m_6657_()) {
            graphics.m_280163_(ARMOR_ICON, guiX + 7, guiY + 37, 0, 0, 18, 18, 18, 18);
        }
        if (!this.f_97732_.m_38853_(2).m_6657_()) {
            graphics.m_280163_(COSMETIC_ICON, guiX + 7, guiY + 57, 0, 0, 18, 18, 18, 18);
        }

        // Backpack storage
        for (int row = 0; row < 3; row++) {
            // Backpack frames start 44 pixels in and step 18, so column 8 lands at 44 + 144 = 188
            // and row 2 at 18 + 36 = 54.
            for (int col = 0; col < 9; col++) {
                drawSlot(
                        graphics,
                        guiX + 44 + col * 18,
                        guiY + 18 + row * 18
                );
            }
        }

        // Player inventory
        for (int row = 0; row < 3; row++) {
            // Player inventory rows sit at y offsets 88, 106 and 124.
            for (int col = 0; col < 9; col++) {
                drawSlot(
                        graphics,
                        guiX + 8 + col * 18,
                        guiY + 88 + row * 18
                );
            }
        }

        // Hotbar
        for (int col = 0; col < 9; col++) {
            // The hotbar at y offset 146 leaves a 4-pixel gap below the last inventory row, which
            // ends at 124 + 18 = 142.
            drawSlot(
                    graphics,
                    guiX + 8 + col * 18,
                    guiY + 146
                );
        }
    }

    private void drawSlot(
            GuiGraphics graphics,
            int x,
            int y
    ) {
        // The 18 by 18 frame is drawn one pixel up and left of (x, y), so callers pass the slot's
        // content position and the frame surrounds it.
        graphics.m_280163_(
                SLOT,
                x - 1,
                y - 1,
                0,
                0,
                18,
                18,
                18,
                18
        );
    }
    private static final ResourceLocation SLOT =
        new ResourceLocation("jeffmod", "textures/gui/slot.png");

    private static final ResourceLocation SADDLE_ICON =
        new ResourceLocation("jeffmod", "textures/gui/saddle.png");
    private static final ResourceLocation ARMOR_ICON =
        new ResourceLocation("jeffmod", "textures/gui/chestplate.png");

    private static final ResourceLocation COSMETIC_ICON =
            new ResourceLocation("jeffmod", "textures/gui/cosmetic_icon.png");


    /**
     * Draws the title at the title position set in the constructor.
     */
    @Override
    protected void m_280003_(
        GuiGraphics graphics,
        int mouseX,
        int mouseY
    ) {
        graphics.m_280614_(
            this.f_96547_,
            this.f_96539_,  // the backpack title
            this.f_97728_,
            this.f_97729_,
            0x404040,
            false
        );
    }

    @Override
    public void m_88315_(
            GuiGraphics graphics,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        // Draw order sets the layering: m_280273_ draws before the superclass pass so its output
        // sits beneath, and m_280072_ draws last so it lands on top.
        this.m_280273_(graphics);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        this.m_280072_(graphics, mouseX, mouseY);
    }
}
