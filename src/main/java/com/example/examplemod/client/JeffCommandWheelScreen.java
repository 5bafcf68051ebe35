/*
 * Shows a command wheel for Jeff with five cards on each of three pages, and sends the chosen
 * command to the server. Each render pass turns the cursor's angle around the screen centre into a
 * card slot. It plays a hover sound when that slot changes, then draws the cards, the centre
 * panel, the page caption and, for a hovered card, a tooltip box. Scrolling cycles the page and
 * clears the selection. Key code 86 sends page * 5 + slot as a packet, except that the last page's
 * Back slot only returns to page one.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.JeffCommandPacket;
import com.example.examplemod.network.ModMessages;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;

public class JeffCommandWheelScreen extends Screen {

    /**
     * Slot under the cursor, 0 to 4, or -1 when the cursor is within 25 pixels of the centre. It
     * is recomputed in every render pass, so a key press acts on the slot found by the last drawn
     * frame.
     */
    private int selected = -1;
    /**
     * Slot seen by the previous hover-sound check. Comparing it with selected makes the sound play
     * once per change rather than every frame.
     */
    private int lastSelected = -1;
    /**
     * Current page, kept in 0..2 by the wrap in the scroll handler; it is the first index into
     * every per-card table below.
     */
    private int page = 0;

    /**
     * Each per-card table is indexed [page][slot] and must keep 3 rows of 5 entries, since any
     * page 0..2 and slot 0..4 is looked up in all of them.
     */
    private final String[][] names = {
            {"Follow", "Stay", "Passive", "Aggressive", "Recall"},
            {"Hug", "Dance", "Sleep", "Fetch", "Play"},
            {"Shoulder", "Backpack", "Treasure", "Heal", "Back"}
    };

    /**
     * Short line shown under the title in the centre panel.
     */
    private final String[][] descriptions = {
            {"Jeff will follow you.", "Jeff will stay here.", "Jeff avoids combat.", "Jeff fights for you.", "Jeff teleports to you."},
            {"Jeff gives you a hug.", "Jeff dances for a bit.", "Jeff curls up to sleep.", "Jeff plays Fetch with you.", "Jeff plays around you."},
            {"Jeff rides on your shoulder.", "Open Jeff's backpack.", "Jeff searches for treasure.", "Jeff throws heal bubble at you.", "Go back to Page 1."}
    };

    /**
     * Long text for the hover box, wrapped there to 200 pixels.
     */
    private final String[][] hoverDescriptions = {
            {
                    "Jeff follows you wherever you go.",
                    "Jeff stays at his current position and waits.",
                    "Jeff will avoid enemies and will not attack.",
                    "Jeff will actively fight nearby enemies.",
                    "Jeff instantly teleports back to your position."
            },
            {
                    "Give Jeff a friendly hug.",
                    "Jeff performs a little dance.",
                    "Jeff curls up and takes a nap.",
                    "Throw the Fetch command and let Jeff play with you.",
                    "Jeff happily plays around you."
            },
            {
                    "Jeff climbs onto your shoulder and rides with you.",
                    "Open Jeff's backpack to access his stored items.",
                    "Jeff searches the area for hidden treasure.",
                    "Jeff throws a healing bubble toward you.",
                    "Return to the first page of the command wheel."
            }
    };

    private final ResourceLocation[][] icons = {
            {
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/follow.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/stay.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/passive.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/aggressive.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/recall.png")
            },
            {
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/hug.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/dance.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/sleep.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/fetch.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/play.png")
            },
            {
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/shoulderride.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/backpack.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/treasure.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/heal.png"),
                    new ResourceLocation("jeffmod", "textures/gui/command_wheel/goback.png")
            }
    };

    /**
     * ARGB values with full alpha, used for borders and titles; drawOption and drawGlow swap in
     * their own alpha to reuse the RGB part.
     */
    private final int[][] colors = {
            {0xFF55AAFF, 0xFFFFDD55, 0xFF77FFAA, 0xFFFF5555, 0xFFAA77FF},
            {0xFFFF88DD, 0xFF66EEFF, 0xFFAAAADD, 0xFFFFAA55, 0xFF99FF55},
            {0xFF88CCFF, 0xFFFFCC66, 0xFFAAAAAA, 0xFF00FF00, 0xFFAAAAAA}
    };

    public JeffCommandWheelScreen() {
        super(Component.m_237113_("JEFF CARD TEST 123"));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Every scroll event moves one page forward whatever the sign of delta, wrapping from the
        // third page back to the first.
        page++;
        if (page > 2) page = 0;

        // Both slots are cleared so the next frame sees a change from -1 and plays the hover sound
        // for whatever card is under the cursor on the new page.
        selected = -1;
        lastSelected = -1;

        Minecraft.m_91087_().m_91106_().m_120367_(
                SimpleSoundInstance.m_119755_(SoundEvents.f_11713_, 1.0F, 0.6F)
        );

        return true;
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        // 86 is also the default key code given to OPEN_COMMAND_WHEEL in JeffKeybinds.
        if (keyCode == 86) {
            if (selected >= 0) {
                // Back on the third page is handled here and never sent, so the screen stays on
                // page one and the command numbers sent run from 0 to 13.
                if (page == 2 && selected == 4) {
                    page = 0;
                    selected = -1;
                    lastSelected = -1;
                    return true;
                }

                // Flattens page and slot into one number, e.g. the second page (page 1) slot 3
                // gives 1 * 5 + 3 = 8, the Fetch card.
                int command = page * 5 + selected;
                ModMessages.INSTANCE.sendToServer(new JeffCommandPacket(command));
            }

            // This call runs whether or not a packet was sent, so a press with the cursor in the
            // centre dead zone sends no command.
            this.f_96541_.m_91152_(null);
            return true;
        }

        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;

        // Selection is updated before any drawing so the cards, centre panel and hover box of this
        // frame all use the same slot.
        updateSelected(mouseX, mouseY, centerX, centerY);
        playHoverSoundIfNeeded();

        // Card positions match the angle sectors in updateSelected: slot 0 top, 2 upper left, 3
        // upper right, 1 lower left, 4 lower right. Moving a card means moving its sector too.
        drawOption(guiGraphics, centerX, centerY - 110, 0);
        drawOption(guiGraphics, centerX - 145, centerY - 45, 2);
        drawOption(guiGraphics, centerX + 145, centerY - 45, 3);
        drawOption(guiGraphics, centerX - 90, centerY + 115, 1);
        drawOption(guiGraphics, centerX + 90, centerY + 115, 4);

        drawCenterInfo(guiGraphics, centerX, centerY);

        String pageText;
        switch (page) {
            case 0 -> pageText = "PAGE 1 / 3  -  BEHAVIOR COMMANDS";
            case 1 -> pageText = "PAGE 2 / 3  -  JEFF ACTIVITIES";
            default -> pageText = "PAGE 3 / 3  -  EXTRA COMMANDS";
        }

        // Captions sit below the centre panel, which ends at centerY + 22.
        guiGraphics.m_280137_(this.f_96547_, pageText, centerX, centerY + 30, 0xFFE6E6E6);
        guiGraphics.m_280137_(this.f_96547_, "Scroll Mouse Wheel to switch pages", centerX, centerY + 52, 0xFFAAAAAA);

        // The tooltip is drawn last so it lies over the cards. Background and text are separate
        // passes that compute the same layout.
        if (selected >= 0) {
            drawHoverInfoBackground(guiGraphics, mouseX, mouseY);

            guiGraphics.m_280262_();

            drawHoverInfoText(guiGraphics, mouseX, mouseY);

            guiGraphics.m_280262_();
        }
    }

    /**
     * Plays the sound only when entering a card. Moving into the centre just records -1, so
     * re-entering the same card plays it again.
     */
    private void playHoverSoundIfNeeded() {
        if (selected != lastSelected) {
            if (selected >= 0) {
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119755_(SoundEvents.f_12490_.m_203334_(), 1.25F, 0.35F)
                );
            }

            lastSelected = selected;
        }
    }

    private void drawCenterInfo(GuiGraphics guiGraphics, int centerX, int centerY) {
        // White frame and title when nothing is hovered, otherwise the hovered card's color.
        int activeColor = selected >= 0 ? colors[page][selected] : 0xFFFFFFFF;

        // 156 by 44 pixel panel centred on the screen, with a 2 pixel border drawn as four strips
        // over a translucent black fill.
        int x1 = centerX - 78;
        int x2 = centerX + 78;
        int y1 = centerY - 22;
        int y2 = centerY + 22;

        guiGraphics.m_280509_(x1, y1, x2, y2, 0xCC000000);

        guiGraphics.m_280509_(x1, y1, x2, y1 + 2, activeColor);
        guiGraphics.m_280509_(x1, y2 - 2, x2, y2, activeColor);
        guiGraphics.m_280509_(x1, y1, x1 + 2, y2, activeColor);
        guiGraphics.m_280509_(x2 - 2, y1, x2, y2, activeColor);

        guiGraphics.m_280137_(
                this.f_96547_,
                selected >= 0 ? "★ " + names[page][selected] + " ★" : "Jeff Commands",
                centerX,
                centerY - 13,
                activeColor
        );

        guiGraphics.m_280137_(
                this.f_96547_,
                selected >= 0 ? descriptions[page][selected] : "Choose command",
                centerX,
                centerY + 6,
                0xFFE6E6E6
        );
    }

    /**
     * Draws the tooltip's shadow, fill, border and the rule under the title. Its size and
     * placement math is repeated in drawHoverInfoText, and both must change together or the text
     * will not fit the box.
     */
    private void drawHoverInfoBackground(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (selected < 0) return;

        String longDescription = hoverDescriptions[page][selected];

        int boxWidth = 220;
        int padding = 10;
        int titleHeight = 14;
        int lineHeight = 11;
        int maxTextWidth = boxWidth - padding * 2;

        // Wraps the long description to 200 pixels, the box width less the padding on both sides.
        List<FormattedCharSequence> lines =
                this.f_96547_.m_92923_(Component.m_237113_(longDescription), maxTextWidth);

        // Height is padding, title row, a 5 pixel gap, 11 per wrapped line and padding, e.g. two
        // lines give 10 + 14 + 5 + 22 + 10 = 61.
        int boxHeight = padding + titleHeight + 5 + lines.size() * lineHeight + padding;

        // The box starts 14 pixels below and right of the cursor. On each axis where it would pass
        // the 6 pixel screen margin, it flips to the other side of the cursor.
        int x = mouseX + 14;
        int y = mouseY + 14;

        if (x + boxWidth > this.f_96543_ - 6) {
            x = mouseX - boxWidth - 14;
        }

        if (y + boxHeight > this.f_96544_ - 6) {
            y = mouseY - boxHeight - 14;
        }

        // The final clamp keeps the box inside the margin. If the screen is narrower than 232
        // pixels the min goes negative and max pins the left edge at 6.
        x = Math.max(6, Math.min(x, this.f_96543_ - boxWidth - 6));
        y = Math.max(6, Math.min(y, this.f_96544_ - boxHeight - 6));

        int activeColor = colors[page][selected];

        // The same three calls with the 0, 0, 1000 arguments wrap the drawing in
        // drawHoverInfoText, so box and text are drawn under matching settings.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 1000.0F);

        // Solid shadow offset 3 pixels down and right, then the near-black body over it.
        guiGraphics.m_280509_(x + 3, y + 3, x + boxWidth + 3, y + boxHeight + 3, 0xFF000000);
        guiGraphics.m_280509_(x, y, x + boxWidth, y + boxHeight, 0xFF0A0A0A);

        guiGraphics.m_280509_(x, y, x + boxWidth, y + 2, activeColor);
        guiGraphics.m_280509_(x, y + boxHeight - 2, x + boxWidth, y + boxHeight, activeColor);
        guiGraphics.m_280509_(x, y, x + 2, y + boxHeight, activeColor);
        guiGraphics.m_280509_(x + boxWidth - 2, y, x + boxWidth, y + boxHeight, activeColor);

        // One pixel grey rule across the inner width at y + 25, just below the title row.
        guiGraphics.m_280509_(x + padding, y + padding + titleHeight + 1, x + boxWidth - padding, y + padding + titleHeight + 2, 0xFF444444);

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws the command name and wrapped lines inside the box laid out by drawHoverInfoBackground,
     * recomputing the same wrapping, x and y.
     */
    private void drawHoverInfoText(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (selected < 0) return;

        String commandName = names[page][selected];
        String longDescription = hoverDescriptions[page][selected];

        int boxWidth = 220;
        int padding = 10;
        int titleHeight = 14;
        int lineHeight = 11;
        int maxTextWidth = boxWidth - padding * 2;

        List<FormattedCharSequence> lines =
                this.f_96547_.m_92923_(Component.m_237113_(longDescription), maxTextWidth);

        int boxHeight = padding + titleHeight + 5 + lines.size() * lineHeight + padding;

        int x = mouseX + 14;
        int y = mouseY + 14;

        if (x + boxWidth > this.f_96543_ - 6) {
            x = mouseX - boxWidth - 14;
        }

        if (y + boxHeight > this.f_96544_ - 6) {
            y = mouseY - boxHeight - 14;
        }

        x = Math.max(6, Math.min(x, this.f_96543_ - boxWidth - 6));
        y = Math.max(6, Math.min(y, this.f_96544_ - boxHeight - 6));

        int activeColor = colors[page][selected];

        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 1000.0F);

        guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(commandName), x + padding, y + padding, activeColor, false);

        // Body text starts at y + 32, below the rule, and each line moves down 11 pixels. The last
        // of n lines starts at y + 21 + 11n, 18 pixels above the box bottom.
        int textY = y + padding + titleHeight + 8;

        for (FormattedCharSequence line : lines) {
            guiGraphics.m_280649_(this.f_96547_, line, x + padding, textY, 0xFFFFFFFF, false);
            textY += lineHeight;
        }

        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Maps the cursor to a slot by its angle from the centre. A distance of up to 25 pixels gives
     * -1; beyond that the five sectors cover the whole circle, so some slot is always chosen.
     */
    private void updateSelected(int mouseX, int mouseY, int centerX, int centerY) {
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);

        if (distance <= 25) {
            selected = -1;
            return;
        }

        double angle = Math.atan2(dy, dx);
        double degrees = Math.toDegrees(angle);

        if (degrees < 0) {
            // Makes the angle run 0 to 360, with 0 pointing right and values growing clockwise on
            // screen.
            degrees += 360;
        }

        // Screen coordinates grow downwards, so 270 degrees points at the top card.
        if (degrees >= 235 && degrees < 305) {
            selected = 0;
        } else if (degrees >= 305 || degrees < 20) {
            selected = 3;
        } else if (degrees >= 20 && degrees < 95) {
            selected = 4;
        } else if (degrees >= 95 && degrees < 160) {
            selected = 1;
        } else if (degrees >= 160 && degrees < 235) {
            selected = 2;
        }
    }

    /**
     * Draws one card centred at (x, y) for the given slot. It grows by 8 pixels each way and gains
     * a glow when it is the hovered slot.
     */
    private void drawOption(GuiGraphics guiGraphics, int x, int y, int index) {
        boolean active = selected == index;

        int width = active ? 96 : 88;
        int height = active ? 116 : 108;
        int imageSize = active ? 64 : 58;

        // Integer halves keep the card symmetric, since every width and height used here is even.
        int left = x - width / 2;
        int top = y - height / 2;
        int right = x + width / 2;
        int bottom = y + height / 2;

        int activeColor = colors[page][index];
        int panelColor = active ? 0xF01A1A1A : 0xE0121212;
        // Card color with its alpha replaced by 0xAA, for the thin highlight strips inside the
        // frame.
        int innerGlow = (activeColor & 0x00FFFFFF) | 0xAA000000;

        // The drop shadow comes first, offset 3 right and 4 down, so the glow, border and body all
        // cover it.
        drawBeveledRect(guiGraphics, left + 3, top + 4, right + 3, bottom + 4, 5, 0x70000000);

        if (active) {
            drawGlow(guiGraphics, x, y, width, height, activeColor);
        }

        // The colored bevel shows only as a 3 pixel frame, because the dark body is drawn over its
        // inside.
        drawBeveledRect(guiGraphics, left, top, right, bottom, 5, activeColor);
        drawBeveledRect(guiGraphics, left + 3, top + 3, right - 3, bottom - 3, 3, panelColor);

        guiGraphics.m_280509_(left + 6, top + 5, right - 6, top + 6, innerGlow);
        guiGraphics.m_280509_(left + 6, bottom - 6, right - 6, bottom - 5, innerGlow);

        int iconX = x - imageSize / 2;
        int iconY = top + 8;

        // The icon sits 8 pixels below the card top, inside a 3 pixel dark surround and a 2 pixel
        // colored border drawn as four strips.
        guiGraphics.m_280509_(iconX - 3, iconY - 3, iconX + imageSize + 3, iconY + imageSize + 3, 0xFF080808);
        guiGraphics.m_280509_(iconX - 2, iconY - 2, iconX + imageSize + 2, iconY, activeColor);
        guiGraphics.m_280509_(iconX - 2, iconY + imageSize, iconX + imageSize + 2, iconY + imageSize + 2, activeColor);
        guiGraphics.m_280509_(iconX - 2, iconY, iconX, iconY + imageSize, activeColor);
        guiGraphics.m_280509_(iconX + imageSize, iconY, iconX + imageSize + 2, iconY + imageSize, activeColor);

        guiGraphics.m_280163_(
                icons[page][index],
                iconX,
                iconY,
                0.0F,
                0.0F,
                imageSize,
                imageSize,
                imageSize,
                imageSize
        );

        String commandName = names[page][index];

        // Text rows are fixed offsets from the card top. The icon ends at top + 66, or top + 72 on
        // the larger card, so the name at top + 73 always clears it.
        guiGraphics.m_280137_(this.f_96547_, commandName, x, top + 73, active ? 0xFFFFFFFF : activeColor);

        int lineWidth = active ? 30 : 24;
        guiGraphics.m_280509_(x - lineWidth / 2, top + 86, x + lineWidth / 2, top + 87, activeColor);

        String status = getCardStatus(page, index);

        guiGraphics.m_280137_(this.f_96547_, status, x, top + 89, active ? 0xFFFFFFFF : 0xFFD8D8D8);
    }

    /**
     * Returns the status caption for a page and slot, or an empty string for any page outside 0..2
     * or slot outside 0..4.
     */
    private String getCardStatus(int page, int index) {
        switch (page) {
            case 0:
                return switch (index) {
                    case 0 -> "WILL FOLLOW";
                    case 1 -> "WON'T WANDER";
                    case 2 -> "WON'T ATTACK";
                    case 3 -> "WILL ATTACK";
                    case 4 -> "WILL RECALL";
                    default -> "";
                };
            case 1:
                return switch (index) {
                    case 0 -> "WILL HUG";
                    case 1 -> "WILL DANCE";
                    case 2 -> "WILL SLEEP";
                    case 3 -> "WILL FETCH";
                    case 4 -> "WILL PLAY";
                    default -> "";
                };
            case 2:
                return switch (index) {
                    case 0 -> "WILL RIDE";
                    case 1 -> "OPEN BACKPACK";
                    case 2 -> "FIND TREASURE";
                    case 3 -> "WILL HEAL";
                    case 4 -> "GO BACK";
                    default -> "";
                };
            default:
                return "";
        }
    }

    /**
     * Same page and slot lookup as getCardStatus, with longer wording on the second and third
     * pages and an empty string outside those ranges.
     */
    private String getShortDescription(int page, int index) {
        switch (page) {
            case 0:
                return switch (index) {
                    case 0 -> "WILL FOLLOW";
                    case 1 -> "WON'T WANDER";
                    case 2 -> "WON'T ATTACK";
                    case 3 -> "WILL ATTACK";
                    case 4 -> "WILL RECALL";
                    default -> "";
                };

            case 1:
                return switch (index) {
                    case 0 -> "GIVES A HUG";
                    case 1 -> "WILL DANCE";
                    case 2 -> "GOES TO SLEEP";
                    case 3 -> "PLAYS FETCH";
                    case 4 -> "WILL PLAY";
                    default -> "";
                };

            case 2:
                return switch (index) {
                    case 0 -> "RIDES YOUR SHOULDER";
                    case 1 -> "OPEN BACKPACK";
                    case 2 -> "SEARCHES FOR TREASURE";
                    case 3 -> "THROWS HEAL BUBBLE";
                    case 4 -> "RETURN TO PAGE 1";
                    default -> "";
                };

            default:
                return "";
        }
    }

    /**
     * Fills a rectangle with cut corners. Two overlapping rectangles form a cross that leaves each
     * cut-by-cut corner square empty. The loop then sets one pixel per column along each corner's
     * diagonal, e.g. with cut 5 the top-left pixels run from (left, top + 4) to (left + 4, top).
     */
    private void drawBeveledRect(GuiGraphics guiGraphics, int left, int top, int right, int bottom, int cut, int color) {
        guiGraphics.m_280509_(left + cut, top, right - cut, bottom, color);
        guiGraphics.m_280509_(left, top + cut, right, bottom - cut, color);

        for (int i = 0; i < cut; i++) {
            guiGraphics.m_280509_(left + i, top + cut - i - 1, left + i + 1, top + cut - i, color);
            guiGraphics.m_280509_(right - i - 1, top + cut - i - 1, right - i, top + cut - i, color);
            guiGraphics.m_280509_(left + i, bottom - cut + i, left + i + 1, bottom - cut + i + 1, color);
            guiGraphics.m_280509_(right - i - 1, bottom - cut + i, right - i, bottom - cut + i + 1, color);
        }
    }

    private void drawGlow(GuiGraphics guiGraphics, int x, int y, int width, int height, int color) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Three layers keep the card's RGB with alpha 0x12, 0x20 and 0x30, reaching 7, 4 and 2
        // pixels past the card. They stack most densely next to the card, and drawOption covers
        // their middle with the card itself.
        int outer = (color & 0x00FFFFFF) | 0x12000000;
        int middle = (color & 0x00FFFFFF) | 0x20000000;
        int inner = (color & 0x00FFFFFF) | 0x30000000;

        drawBeveledRect(guiGraphics, x - halfWidth - 7, y - halfHeight - 7, x + halfWidth + 7, y + halfHeight + 7, 7, outer);
        drawBeveledRect(guiGraphics, x - halfWidth - 4, y - halfHeight - 4, x + halfWidth + 4, y + halfHeight + 4, 6, middle);
        drawBeveledRect(guiGraphics, x - halfWidth - 2, y - halfHeight - 2, x + halfWidth + 2, y + halfHeight + 2, 5, inner);
    }
}
