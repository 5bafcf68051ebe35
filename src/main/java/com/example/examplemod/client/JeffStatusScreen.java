/*
 * Draws a status panel for one entity, re-reading it from the client level by id on every frame
 * and every click, so the values stay current and a vanished entity shows "Jeff not found.". The
 * main view has a model box, a stack of cards and two buttons. A single flag switches drawing to a
 * full-screen "more info" popup of ability cards. The click handler repeats the render layout's
 * coordinates, so a change to panel size or button positions must be made in both places.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class JeffStatusScreen extends Screen {
    /**
     * Only the id is kept, never a reference, so getJeff looks the entity up again on each use.
     */
    private final int entityId;

    /**
     * Set by the MORE INFO button and cleared by a left click outside the popup or by Escape. It
     * has no effect while the entity can't be found.
     */
    private boolean moreInfoOpen = false;

    private static final ResourceLocation ICON_HEALTH =
            new ResourceLocation("jeffmod", "textures/gui/icons/health.png");

    private static final ResourceLocation ICON_AXLEY =
            new ResourceLocation("jeffmod", "textures/gui/icons/wrath_of_axley.png");

    private static final ResourceLocation ICON_ITS_JEFF =
            new ResourceLocation("jeffmod", "textures/gui/icons/its_jeff.png");

    private static final ResourceLocation ICON_AQUA =
            new ResourceLocation("jeffmod", "textures/gui/icons/aqua_burst.png");

    private static final ResourceLocation ICON_HEAL =
            new ResourceLocation("jeffmod", "textures/gui/icons/healing_bubble.png");

    private static final ResourceLocation ICON_PASSIVE =
            new ResourceLocation("jeffmod", "textures/gui/icons/oblivious_cuteness.png");

    /**
     * Colors are packed ARGB; a top byte of FF is fully opaque, unlike the 0x99000000 dimming
     * overlay.
     */
    private static final int WHITE = 0xFFFFFFFF;

    private static final int LIGHT_TEXT = 0xFFE6E6E6;
        private static final int MUTED_TEXT = 0xFFAAAAAA;

    private static final int HEALTH_COLOR = 0xFF19C45A;
        private static final int MOOD_COLOR = 0xFFFF77DD;
        private static final int REQUEST_COLOR = 0xFFFFCC55;
        private static final int FOOD_COLOR = 0xFFFFAA55;

    /**
     * Background fills the popup's whole screen, panel the outer panels, panelLight the cards and
     * idle buttons, and panelDark the model box. Border frames the main panel, accent frames the
     * model box, the popup and idle buttons, and divider draws the rules under titles.
     */
    private static class Theme {
                final int background;
                final int panel;
                final int panelLight;
                final int panelDark;
                final int border;
                final int accent;
                final int divider;

        Theme(
                        int background,
            int panel,
                        int panelLight,
                        int panelDark,
                        int border,
                        int accent,
                        int divider
        ) {
            this.background = background;
            this.panel = panel;
                        this.panelLight = panelLight;
                        this.panelDark = panelDark;
                        this.border = border;
            this.accent = accent;
                        this.divider = divider;
        }
    }

    /**
     * A null entity gets a neutral blue-grey theme so the not-found panel can still be drawn. The
     * default branch repeats NORMAL's colors.
     */
    private Theme getTheme(JeffEntity jeff) {
        if (jeff == null) {
        return new Theme(
            0xFF080A10,
            0xFF10141C,
            0xFF181D28,
            0xFF06080D,
            0xFF667799,
                            0xFF66AAFF,
                            0xFF446688
            );
        }

        return switch (jeff.getVariant()) {
            case NORMAL -> new Theme(
                0xFF071018,
                0xFF0D1822,
                0xFF142533,
                0xFF050B10,
                0xFF4D7899,
                0xFF55AAFF,
                0xFF37617D
            );

            case BLACK -> new Theme(
                0xFF050505,
                0xFF0B0B0B,
                0xFF151515,
                0xFF030303,
                0xFF555555,
                0xFFAAAAAA,
                0xFF3A3A3A
            );

            case GOLD -> new Theme(
                0xFF171105,
                0xFF211805,
                0xFF30230A,
                0xFF0C0902,
                0xFFAA8233,
                0xFFFFCC55,
                0xFF806025
            );

            case FLOWER -> new Theme(
                0xFF180912,
                0xFF24101F,
                0xFF35172F,
                0xFF0C0409,
                0xFFB85A8F,
                0xFFFF77CC,
                0xFF874269
            );

            case POTATO -> new Theme(
                0xFF171008,
                0xFF21160C,
                0xFF32200F,
                0xFF0C0804,
                0xFFA97945,
                0xFFD9A35F,
                0xFF80582F
            );

            case RODRIGO -> new Theme(
                0xFF10071A,
                0xFF1C0D2D,
                0xFF291541,
                0xFF070310,
                0xFF8E4FD0,
                0xFFAA66FF,
                0xFF653A91
            );

            default -> new Theme(
                0xFF071018,
                0xFF0D1822,
                0xFF142533,
                0xFF050B10,
                0xFF4D7899,
                0xFF55AAFF,
                0xFF37617D
            );
        };
    }

    public JeffStatusScreen(int entityId) {
        super(Component.m_237113_("Jeff Status"));
        this.entityId = entityId;
    }

    /**
     * With the popup flag set and the entity present, it paints an opaque background and the
     * popup, then returns so the main panel isn't drawn beneath. Otherwise it dims the world and
     * centers a 340 by 224 panel.
     */
    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        JeffEntity jeff = getJeff();
        Theme theme = getTheme(jeff);

        if (moreInfoOpen && jeff != null) {
            gui.m_280509_(0, 0, f_96543_, f_96544_, theme.background);
            drawMoreInfo(gui, jeff, theme);
            return;
        }

        gui.m_280509_(0, 0, f_96543_, f_96544_, 0x99000000);

        int panelW = 340;
        int panelH = 224;

        // Example: a 480-pixel-wide screen gives left = (480 - 340) / 2 = 70 and right = 410;
        // integer division drops a half pixel when the difference is odd.
        int left = (f_96543_ - panelW) / 2;
        int top = (f_96544_ - panelH) / 2;
        int right = left + panelW;
        int bottom = top + panelH;

        drawPanel(gui, left, top, right, bottom, theme.panel);
        drawPanelBorder(gui, left, top, right, bottom, theme.border);

        gui.m_280653_(f_96547_, Component.m_237113_("JEFF STATUS"), f_96543_ / 2, top + 10, WHITE);
        gui.m_280509_(left + 16, top + 28, right - 16, top + 30, theme.divider);

        // Returning here keeps every later line, all of which read entity data, from running on a
        // null entity.
        if (jeff == null) {
            gui.m_280653_(f_96547_, Component.m_237113_("Jeff not found."), f_96543_ / 2, top + 82, 0xFFFF5555);
            return;
        }

        int modelLeft = left + 12;
        int modelTop = top + 40;
        int modelRight = left + 126;
        int modelBottom = top + 176;

        drawPanel(gui, modelLeft, modelTop, modelRight, modelBottom, theme.panelDark);
        drawPanelBorder(gui, modelLeft, modelTop, modelRight, modelBottom, theme.accent);

        gui.m_280653_(f_96547_, Component.m_237113_("JEFF"), (modelLeft + modelRight) / 2, modelTop + 7, LIGHT_TEXT);

        // The pose push and the region on the next line bracket only the entity draw, keeping it
        // inside the model box below its label. Both are undone in reverse order right after.
        gui.m_280168_().m_85836_();

        gui.m_280588_(modelLeft + 3, modelTop + 25, modelRight - 3, modelBottom - 3);

        // Draws the entity at scale 40, standing 18 pixels above the box bottom. The last two
        // offsets run from a point near the box's head height to the mouse, so the model turns
        // toward the cursor.
        InventoryScreen.m_274545_(
                gui,
                (modelLeft + modelRight) / 2,
                modelBottom - 18,
                40,
                (modelLeft + modelRight) / 2 - mouseX,
                modelTop + 65 - mouseY,
                jeff
        );

        gui.m_280618_();
        gui.m_280168_().m_85849_();

        String variantText = "Variant: " + jeff.getVariant().name();
        drawFittedString(gui, variantText, modelLeft + 6, modelBottom - 14,
                modelRight - modelLeft - 12, theme.accent);

        // The info column gives infoW = 340 - 136 - 12 = 192 pixels.
        int infoLeft = left + 136;
        int infoRight = right - 12;
        int infoW = infoRight - infoLeft;

        // Each card method returns the y just below its card, so the stack is 34 + 4 + 34 + 4 + 38
        // + 4 + 24 = 142 pixels tall. Starting at top + 40 it ends at top + 182, just above the
        // buttons at top + 186.
        int y = top + 40;

        y = drawHealthCard(gui, jeff, theme, infoLeft, y, infoW);

        y += 4;

        y = drawMoodCard(gui, jeff, theme, infoLeft, y, infoW);

        y += 4;

        y = drawRequestCard(gui, jeff, theme, infoLeft, y, infoW);

        y += 4;

        drawFoodCard(gui, jeff, theme, infoLeft, y, infoW);

        // These rectangles must match the click handler's, which uses the same inclusive edge
        // tests. There the skill button's right edge is written as left + panelW - 14, the same
        // value as right - 14.
        int buttonTop = top + 186;
        int buttonBottom = buttonTop + 27;

        int moreButtonLeft = left + 14;
        int moreButtonRight = left + 166;

        int skillButtonLeft = left + 174;
        int skillButtonRight = right - 14;

        boolean hoverMore =
                mouseX >= moreButtonLeft &&
                mouseX <= moreButtonRight &&
                mouseY >= buttonTop &&
                mouseY <= buttonBottom;

        boolean hoverSkill =
                mouseX >= skillButtonLeft &&
                mouseX <= skillButtonRight &&
                mouseY >= buttonTop &&
                mouseY <= buttonBottom;

        drawButton(gui, moreButtonLeft, buttonTop, moreButtonRight, buttonBottom,
                "MORE INFO", hoverMore, theme);

        drawButton(gui, skillButtonLeft, buttonTop, skillButtonRight, buttonBottom,
                "SKILL TREE", hoverSkill, theme);
    }

    /**
     * Both values are cast to int, dropping fractions: 14.6 and 20.0 print as "14/20", while the
     * bar uses the unrounded ratio 0.73.
     */
    private int drawHealthCard(GuiGraphics gui, JeffEntity jeff, Theme theme, int left, int y, int w) {
        int height = 34;

        drawPanel(gui, left, y, left + w, y + height, theme.panelLight);

        gui.m_280163_(ICON_HEALTH, left + 7, y + 7, 0, 0, 16, 16, 16, 16);
        gui.m_280488_(f_96547_, "HEALTH", left + 28, y + 10, HEALTH_COLOR);

        String hp = (int) jeff.m_21223_() + "/" + (int) jeff.m_21233_();
        drawRightAlignedString(gui, hp, left + w - 8, y + 10, WHITE);

        float progress = safeProgress(jeff.m_21223_(), jeff.m_21233_());
        drawBar(gui, left + 28, y + 25, w - 36, 5, progress, HEALTH_COLOR);

        return y + height;
    }

    /**
     * The text may start no further left than 74 pixels into the card, clear of the label, and is
     * cut with an ellipsis if longer. The bar is clamped, so a mood above 100 shows full.
     */
    private int drawMoodCard(GuiGraphics gui, JeffEntity jeff, Theme theme, int left, int y, int w) {
        int height = 34;

        drawPanel(gui, left, y, left + w, y + height, theme.panelLight);

        gui.m_280488_(f_96547_, "MOOD", left + 8, y + 10, MOOD_COLOR);

        String moodText = jeff.getMoodText() + " " + jeff.getMood() + "/100";
        drawRightAlignedFittedString(gui, moodText, left + 74, left + w - 8, y + 10, WHITE);

        drawBar(gui, left + 8, y + 25, w - 16, 5,
                safeProgress(jeff.getMood(), 100), MOOD_COLOR);

        return y + height;
    }

    /**
     * The request gets its own line, limited to the card width less 8 pixels each side. A null
     * request becomes an empty string through fitText.
     */
    private int drawRequestCard(GuiGraphics gui, JeffEntity jeff, Theme theme, int left, int y, int w) {
        int height = 38;

        drawPanel(gui, left, y, left + w, y + height, theme.panelLight);

        gui.m_280488_(f_96547_, "CURRENT REQUEST", left + 8, y + 7, REQUEST_COLOR);

        String request = fitText(jeff.getCurrentRequestText(), w - 16);
        gui.m_280488_(f_96547_, request, left + 8, y + 21, WHITE);

        return y + height;
    }

    /**
     * The craving is right-aligned on the label's line and limited to w - 90 pixels, leaving room
     * for the label. It returns nothing because it is the last card.
     */
    private void drawFoodCard(GuiGraphics gui, JeffEntity jeff, Theme theme, int left, int y, int w) {
        int height = 24;

        drawPanel(gui, left, y, left + w, y + height, theme.panelLight);

        gui.m_280488_(f_96547_, "CURRENT CRAVING", left + 8, y + 7, FOOD_COLOR);

        String food = fitText(jeff.getFavoriteFoodName(), w - 90);
        drawRightAlignedString(gui, food, left + w - 8, y + 7, WHITE);
    }

    /**
     * The popup is a 330 by 240 panel centered like the main one, with two 148-pixel columns
     * separated by a 6-pixel gap. Column one stacks three 44-pixel cards with 5-pixel gaps, ending
     * at top + 37 + 142 = top + 179, just above the footer divider at top + 183.
     */
    private void drawMoreInfo(GuiGraphics gui, JeffEntity jeff, Theme theme) {
        int infoW = 330;
        int infoH = 240;

        int left = (f_96543_ - infoW) / 2;
        int top = (f_96544_ - infoH) / 2;
        int right = left + infoW;
        int bottom = top + infoH;

        drawPanel(gui, left, top, right, bottom, theme.panel);
        drawPanelBorder(gui, left, top, right, bottom, theme.accent);

        gui.m_280653_(f_96547_, Component.m_237113_("JEFF — MORE INFO"), f_96543_ / 2, top + 10, WHITE);
        gui.m_280509_(left + 14, top + 28, right - 14, top + 30, theme.divider);

        int gap = 6;
        int col1Left = left + 14;
        int col1Right = left + 165 + 3;
        int col1W = 148;

        int col2Left = col1Right + gap;

        int y1 = top + 37;
        y1 = drawAbilityInfo(
                gui,
                ICON_AXLEY,
                "WRATH OF AXLEY",
                jeff.getUltimateCharge() + "%",
                safeProgress(jeff.getUltimateCharge(), 100),
                0xFFFF4444,
                col1Left,
                y1,
                col1W,
                theme
        );

        y1 += 5;

        y1 = drawAbilityInfo(
                gui,
                ICON_ITS_JEFF,
                "IT'S JEFF",
                jeff.getJeffUltimateCharge() + "%",
                safeProgress(jeff.getJeffUltimateCharge(), 100),
                0xFF009DFF,
                col1Left,
                y1,
                col1W,
                theme
        );

        y1 += 5;

        // A max of zero or less makes safeProgress return 0, so the bar stays empty.
        drawAbilityInfo(
                gui,
                ICON_AQUA,
                "AQUA BURST",
                jeff.getAquaBurstShotsLeft() + "/" + jeff.getMaxAquaBurstShots(),
                safeProgress(jeff.getAquaBurstShotsLeft(), jeff.getMaxAquaBurstShots()),
                0xFF00D4FF,
                col1Left,
                y1,
                col1W,
                theme
        );

        int y2 = top + 37;
        y2 = drawAbilityInfo(
                gui,
                ICON_HEAL,
                "HEALING BUBBLE",
                jeff.getHealBubblesLeft() + "/" + jeff.getMaxHealBubbles(),
                safeProgress(jeff.getHealBubblesLeft(), jeff.getMaxHealBubbles()),
                0xFFFF77CC,
                col2Left,
                y2,
                col1W,
                theme
        );

        y2 += 5;

        drawPassiveCard(gui, col2Left, y2, col1W, theme);

        int bottomY = top + 183;

        gui.m_280509_(left + 14, bottomY, right - 14, bottomY + 2, theme.divider);

                gui.m_280488_(f_96547_, "Variant:", left + 16, bottomY + 10, MUTED_TEXT);
                drawFittedString(gui, jeff.getVariant().name(), left + 64, bottomY + 10, 90, theme.accent);

                // The craving is right-aligned 16 pixels inside the edge and may extend left only
                // to left + 228, clear of the label at left + 170.
                gui.m_280488_(f_96547_, "Craving:", left + 170, bottomY + 10, MUTED_TEXT);
                drawRightAlignedFittedString(gui, jeff.getFavoriteFoodName(), left + 228, right - 16, bottomY + 10, FOOD_COLOR);

        gui.m_280653_(
            f_96547_,
            Component.m_237113_("Click outside to close"),
            f_96543_ / 2,
                        bottom - 17,
            0xFF777777
        );
    }

    private void drawPassiveCard(GuiGraphics gui, int left, int y, int w, Theme theme) {
        int height = 62;

        drawPanel(gui, left, y, left + w, y + height, theme.panelLight);

        gui.m_280163_(ICON_PASSIVE, left + 7, y + 7, 0, 0, 16, 16, 16, 16);

        drawFittedString(gui, "OBLIVIOUS CUTENESS", left + 28, y + 9, w - 36, 0xFF00CC99);

        gui.m_280488_(f_96547_, "Critical damage", left + 8, y + 31, MUTED_TEXT);
        gui.m_280488_(f_96547_, "reduced by 50%", left + 8, y + 45, WHITE);
    }

    /**
     * Shared by the four ability cards. The title is clipped to w - 64 pixels so the right-aligned
     * value has room, and the method returns y + 44 for stacking.
     */
    private int drawAbilityInfo(
            GuiGraphics gui,
            ResourceLocation icon,
            String title,
            String value,
            float progress,
            int color,
            int left,
            int y,
            int w,
            Theme theme
    ) {
        int h = 44;

        drawPanel(gui, left, y, left + w, y + h, theme.panelLight);

        gui.m_280163_(icon, left + 7, y + 7, 0, 0, 16, 16, 16, 16);

        drawFittedString(gui, title, left + 28, y + 8, w - 64, color);
        drawRightAlignedString(gui, value, left + w - 7, y + 8, WHITE);

        drawBar(gui, left + 7, y + 31, w - 14, 6, progress, color);

        return y + h;
    }

    /**
     * Hovered buttons switch to a dark grey fill and a white border and label. The 2-pixel border
     * is drawn inside the rectangle, over the fill, so it doesn't enlarge the button.
     */
    private void drawButton(
            GuiGraphics gui,
            int left,
            int top,
            int right,
            int bottom,
            String label,
            boolean hover,
            Theme theme
    ) {
        int bg = hover ? 0xFF333333 : theme.panelLight;
        int border = hover ? 0xFFFFFFFF : theme.accent;

        gui.m_280509_(left, top, right, bottom, bg);

        gui.m_280509_(left, top, right, top + 2, border);
        gui.m_280509_(left, bottom - 2, right, bottom, border);
        gui.m_280509_(left, top, left + 2, bottom, border);
        gui.m_280509_(right - 2, top, right, bottom, border);

        gui.m_280653_(
                f_96547_,
                Component.m_237113_(label),
                (left + right) / 2,
                top + 9,
                hover ? 0xFFFFFFFF : 0xFFE6E6E6
        );
    }

    private void drawPanel(GuiGraphics gui, int left, int top, int right, int bottom, int color) {
        gui.m_280509_(left, top, right, bottom, color);
    }

    /**
     * Edges are 2 pixels thick and lie inside the given rectangle, overlapping the fill rather
     * than surrounding it.
     */
    private void drawPanelBorder(GuiGraphics gui, int left, int top, int right, int bottom, int color) {
        gui.m_280509_(left, top, right, top + 2, color);
        gui.m_280509_(left, bottom - 2, right, bottom, color);

        gui.m_280509_(left, top, left + 2, bottom, color);
        gui.m_280509_(right - 2, top, right, bottom, color);
    }

    /**
     * Fill width is (int)(width * clamped progress), truncated: width 100 at 0.375 fills 37
     * pixels. A zero fill is skipped. The translucent top highlight is drawn last so it shows over
     * both track and fill.
     */
    private void drawBar(GuiGraphics gui, int left, int y, int width, int height, float progress, int color) {
        progress = Math.max(0, Math.min(1, progress));

        gui.m_280509_(left, y, left + width, y + height, 0xFF222222);

        int fill = (int) (width * progress);

        if (fill > 0) {
            gui.m_280509_(left, y, left + fill, y + height, color);
        }

        gui.m_280509_(left, y, left + width, y + 1, 0x66FFFFFF);
    }

    private void drawRightAlignedString(GuiGraphics gui, String text, int rightX, int y, int color) {
        if (text == null || text.isEmpty()) return;

        int textWidth = f_96547_.m_92895_(text);
        gui.m_280488_(f_96547_, text, rightX - textWidth, y, color);
    }

    private void drawFittedString(GuiGraphics gui, String text, int x, int y, int maxWidth, int color) {
        if (text == null || text.isEmpty()) return;

        String fitted = fitText(text, maxWidth);
        gui.m_280488_(f_96547_, fitted, x, y, color);
    }

    /**
     * The text is fitted to rightX - minX first and the shortened result is then right-aligned, so
     * it never starts left of minX.
     */
    private void drawRightAlignedFittedString(GuiGraphics gui, String text, int minX, int rightX, int y, int color) {
        if (text == null || text.isEmpty()) return;

        int availableWidth = rightX - minX;
        String fitted = fitText(text, availableWidth);

        int textWidth = f_96547_.m_92895_(fitted);
        gui.m_280488_(f_96547_, fitted, rightX - textWidth, y, color);
    }

    // Shortens the text with a trailing ellipsis until it fits into maxWidth pixels.
    private String fitText(String text, int maxWidth) {
        if (text == null) return "";
        if (maxWidth <= 0) return "";

        if (f_96547_.m_92895_(text) <= maxWidth) {
            return text;
        }

        String ellipsis = "...";
        int ellipsisWidth = f_96547_.m_92895_(ellipsis);

        // If "..." alone is too wide, the result is empty rather than an overflowing ellipsis.
        if (ellipsisWidth >= maxWidth) {
            return "";
        }

        String result = text;

        // Each pass drops one trailing character and re-measures with the ellipsis attached. If
        // every character goes, only "..." remains.
        while (!result.isEmpty() && f_96547_.m_92895_(result + ellipsis) > maxWidth) {
            result = result.substring(0, result.length() - 1);
        }

        return result + ellipsis;
    }

    /**
     * Example: 15 of 20 gives 0.75, and 130 of 100 clamps to 1.
     */
    private float safeProgress(float value, float max) {
        if (max <= 0) return 0;
        return Math.max(0, Math.min(1, value / max));
    }

    /**
     * Returns null when there is no client level or the lookup by id doesn't yield a JeffEntity,
     * and callers treat null as not found.
     */
    private JeffEntity getJeff() {
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91073_ == null) return null;

        if (mc.f_91073_.m_6815_(entityId) instanceof JeffEntity jeff) {
            return jeff;
        }

        return null;
    }

    /**
     * Non-left buttons and a missing entity go to the parent. While the popup is open, every left
     * click is consumed and only one outside it closes it. Otherwise MORE INFO opens the popup and
     * SKILL TREE replaces this screen with the skill tree for the same id.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        JeffEntity jeff = getJeff();
        if (jeff == null) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        if (moreInfoOpen) {
            int infoW = 330;
            int infoH = 240;

            int left = (f_96543_ - infoW) / 2;
            int top = (f_96544_ - infoH) / 2;

            boolean insideInfo =
                    mouseX >= left &&
                    mouseX <= left + infoW &&
                    mouseY >= top &&
                    mouseY <= top + infoH;

            if (!insideInfo) {
                moreInfoOpen = false;
            }

            return true;
        }

        int panelW = 340;
        int panelH = 224;

        int left = (f_96543_ - panelW) / 2;
        int top = (f_96544_ - panelH) / 2;

        int buttonTop = top + 186;
        int buttonBottom = buttonTop + 27;

        int moreButtonLeft = left + 14;
        int moreButtonRight = left + 166;

        int skillButtonLeft = left + 174;
        int skillButtonRight = left + panelW - 14;

        if (
                mouseX >= moreButtonLeft &&
                mouseX <= moreButtonRight &&
                mouseY >= buttonTop &&
                mouseY <= buttonBottom
        ) {
            moreInfoOpen = true;
            return true;
        }

        if (
                mouseX >= skillButtonLeft &&
                mouseX <= skillButtonRight &&
                mouseY >= buttonTop &&
                mouseY <= buttonBottom
        ) {
            Minecraft.m_91087_().m_91152_(new JeffSkillTreeScreen(entityId));
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the popup before closing the screen
        if (keyCode == 256) {
            // Returning true consumes the key, so the parent never sees this Escape and the screen
            // stays open.
            if (moreInfoOpen) {
                moreInfoOpen = false;
                return true;
            } else {
                return super.m_7933_(keyCode, scanCode, modifiers);
            }
        }

        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * The body is empty, so this screen adds nothing to narration output.
     */
    @Override
    protected void m_142228_(NarrationElementOutput output) {
    }
}
