/*
 * Shows a skill tree for one Jeff entity, found by id: five upgrade nodes, an upgrade-point
 * readout, a back button and, once a node is picked, a details box with an upgrade button. The
 * drawing override m_88315_ and the click override m_6375_ each rebuild the same layout from the
 * screen size, so every coordinate in one must match the other. Clicking a node stores its display
 * name in selectedUpgrade, which drives the node highlight and the details box. That name is also
 * sent in an UpgradeJeffPacket when the upgrade button is clicked and the client-side checks pass.
 * The back button switches to JeffStatusScreen.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.network.ModMessages;
import com.example.examplemod.network.UpgradeJeffPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class JeffSkillTreeScreen extends Screen {

    private static final ResourceLocation NODE_HEALTH =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_health.png");

    private static final ResourceLocation NODE_AQUA =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_aqua.png");

    private static final ResourceLocation NODE_BITE =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_bite.png");

    private static final ResourceLocation NODE_ITSJEFF =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_itsjeff.png");

    private static final ResourceLocation NODE_CUTENESS =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_cuteness.png");

    private static final ResourceLocation NODE_SELECTED =
            new ResourceLocation("jeffmod", "textures/gui/nodes/node_selected.png");

    private static final int WHITE = 0xFFFFFFFF;
    private static final int LIGHT_TEXT = 0xFFE8E8E8;
    private static final int MUTED_TEXT = 0xFF999999;

    /**
     * Its alpha byte is below full, unlike the other colours, so whatever is behind the screen
     * stays partly visible.
     */
    private static final int BACKGROUND = 0xE5090B10;

    private static final int PANEL = 0xFF11131A;
    private static final int PANEL_LIGHT = 0xFF191C25;
    private static final int PANEL_DARK = 0xFF0B0D12;

    private static final int BORDER = 0xFF444B5C;
    private static final int BORDER_HOVER = 0xFF777F95;

    private static final int GOLD = 0xFFFFCC55;
    private static final int GREEN = 0xFF55DD66;
    private static final int RED = 0xFFFF5555;

    /**
     * Only the id is kept; getJeff resolves it again on every frame and every left click.
     */
    private final int entityId;
    /**
     * Empty means no node is picked. Otherwise it holds one of five exact display names that the
     * draw code, the three switch helpers and the click handler all compare against, so renaming
     * one means changing all of them.
     */
    private String selectedUpgrade = "";

    public JeffSkillTreeScreen(int entityId) {
        super(Component.m_237113_("Jeff Skill Tree"));
        this.entityId = entityId;
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        gui.m_280509_(0, 0, this.f_96543_, this.f_96544_, BACKGROUND);

        JeffEntity jeff = getJeff();

        // The panel is square: capped at 520, otherwise f_96544_ minus 20. For example, a value of
        // 300 gives a 280 panel.
        int panelSize = Math.min(520, this.f_96544_ - 20);
        int panelW = panelSize;
        int panelH = panelSize;

        // Integer halving can shift the panel a pixel off centre; m_6375_ uses the same formula,
        // so hit boxes stay aligned.
        int panelX = this.f_96543_ / 2 - panelW / 2;
        int panelY = this.f_96544_ / 2 - panelH / 2;

        drawPanel(
                gui,
                panelX,
                panelY,
                panelX + panelW,
                panelY + panelH,
                PANEL,
                BORDER
        );

        int centerX = panelX + panelW / 2;

        gui.m_280653_(this.f_96547_, Component.m_237113_("JEFF SKILL TREE"), centerX, panelY + 10, GOLD);
        gui.m_280653_(this.f_96547_, Component.m_237113_("Choose an ability to upgrade"), centerX, panelY + 27, MUTED_TEXT);

        // Same rectangle as the back-button test in m_6375_.
        boolean backHover = isInside(mouseX, mouseY, panelX + 10, panelY + 10, panelX + 82, panelY + 34);

        drawCodeButton(
                gui,
                panelX + 10,
                panelY + 10,
                panelX + 82,
                panelY + 34,
                "← BACK",
                backHover,
                true
        );

        // Without an entity, only the frame, titles and back button are drawn; clicks on node
        // areas still change selectedUpgrade.
        if (jeff == null) {
            gui.m_280653_(this.f_96547_, Component.m_237113_("Jeff not found."), centerX, panelY + 70, RED);
            return;
        }

        drawResourceBox(
                gui,
                centerX - 75,
                panelY + 43,
                centerX + 75,
                panelY + 65,
                "UPGRADE POINTS",
                String.valueOf(jeff.getUpgradePoints()),
                jeff.getUpgradePoints() > 0
        );

        // Matches the 32 by 32 texture size passed in drawSkillNode.
        int nodeSize = 32;

        // Rows sit 90 apart, with the side columns 105 left and right of centre. With panelY 0 and
        // centerX 200, Aqua is at (95, 180) and Oblivious Cuteness at (305, 270).
        int treeTopY = panelY + 90;
        int treeMidY = panelY + 180;
        int treeBotY = panelY + 270;

        int itsJeffX = centerX;
        int itsJeffY = treeTopY;

        int aquaX = centerX - 105;
        int aquaY = treeMidY;

        int healX = centerX + 105;
        int healY = treeMidY;

        int biteX = centerX - 105;
        int biteY = treeBotY;

        int cuteX = centerX + 105;
        int cuteY = treeBotY;

        // Connections are drawn before the nodes so the icons cover the line ends.
        drawSkillConnections(
                gui,
                centerX,
                itsJeffY,
                aquaX,
                aquaY,
                healX,
                healY,
                biteX,
                biteY,
                cuteX,
                cuteY,
                nodeSize
        );

        // Each node is highlighted by comparing selectedUpgrade with the same string the click
        // handler assigns.
        drawSkillNode(gui, NODE_ITSJEFF, itsJeffX, itsJeffY, nodeSize, selectedUpgrade.equals("It's Jeff"));
        drawSkillNode(gui, NODE_AQUA, aquaX, aquaY, nodeSize, selectedUpgrade.equals("Aqua Burst"));
        drawSkillNode(gui, NODE_HEALTH, healX, healY, nodeSize, selectedUpgrade.equals("Heal"));
        drawSkillNode(gui, NODE_BITE, biteX, biteY, nodeSize, selectedUpgrade.equals("Bite"));
        drawSkillNode(gui, NODE_CUTENESS, cuteX, cuteY, nodeSize, selectedUpgrade.equals("Oblivious Cuteness"));

        // Labels and level badges show only while nothing is selected; with a selection, the
        // details box is drawn instead.
        if (selectedUpgrade.isEmpty()) {
            drawNodeLabel(gui, "IT'S JEFF", itsJeffX, itsJeffY + 20, 0xFF00D4FF);
            drawNodeLabel(gui, "AQUA BURST", aquaX, aquaY + 20, 0xFF6666FF);
            drawNodeLabel(gui, "HEAL", healX, healY + 20, RED);
            drawNodeLabel(gui, "BITE", biteX, biteY + 20, WHITE);
            drawNodeLabel(gui, "CUTENESS", cuteX, cuteY + 20, 0xFFFF55DD);

            drawLevel(gui, jeff.getItsJeffUpgradeLevel(), itsJeffX, itsJeffY, nodeSize);
            drawLevel(gui, jeff.getAquaUpgradeLevel(), aquaX, aquaY, nodeSize);
            drawLevel(gui, jeff.getHealUpgradeLevel(), healX, healY, nodeSize);
            drawLevel(gui, jeff.getBiteUpgradeLevel(), biteX, biteY, nodeSize);
            drawLevel(gui, jeff.getCutenessUpgradeLevel(), cuteX, cuteY, nodeSize);
        }

        if (!selectedUpgrade.isEmpty()) {
            drawSelectedInfo(gui, jeff, panelX, panelY, panelW, panelH, mouseX, mouseY);
        }
    }

    /**
     * Draws five connections, each running between node edges. One vertical line runs from the
     * bottom edge of the top node down to the middle row at the centre column. Two horizontal
     * lines join the left and right nodes of each row, and two vertical lines join the middle and
     * bottom rows in each column. Half a node size is taken off each end, so lines stop at node
     * edges.
     */
    private void drawSkillConnections(
            GuiGraphics gui,
            int centerX,
            int itsJeffY,
            int aquaX,
            int aquaY,
            int healX,
            int healY,
            int biteX,
            int biteY,
            int cuteX,
            int cuteY,
            int nodeSize
    ) {
        int lineColor = 0xFF343A48;
        // Used only for the two junction squares drawn at the end.
        int highlightColor = 0xFF596273;

        int thickness = 3;

        // Ends at aquaY, the middle row's height at the centre column, where it meets the Aqua to
        // Heal line.
        drawLine(
                gui,
                centerX,
                itsJeffY + nodeSize / 2,
                centerX,
                aquaY,
                thickness,
                lineColor
        );

        drawLine(
                gui,
                aquaX + nodeSize / 2,
                aquaY,
                healX - nodeSize / 2,
                healY,
                thickness,
                lineColor
        );

        drawLine(
                gui,
                aquaX,
                aquaY + nodeSize / 2,
                biteX,
                biteY - nodeSize / 2,
                thickness,
                lineColor
        );

        drawLine(
                gui,
                healX,
                healY + nodeSize / 2,
                cuteX,
                cuteY - nodeSize / 2,
                thickness,
                lineColor
        );

        drawLine(
                gui,
                biteX + nodeSize / 2,
                biteY,
                cuteX - nodeSize / 2,
                cuteY,
                thickness,
                lineColor
        );

        // A 6 pixel square centred on the point where the vertical line meets the middle
        // horizontal line.
        gui.m_280509_(
                centerX - 3,
                aquaY - 3,
                centerX + 3,
                aquaY + 3,
                highlightColor
        );

        // Centred on the midpoint of the bottom horizontal line, which no vertical line reaches.
        gui.m_280509_(
                centerX - 3,
                biteY - 3,
                centerX + 3,
                biteY + 3,
                highlightColor
        );
    }

    /**
     * Axis-aligned lines are drawn as one filled rectangle; any other slope is stamped as small
     * squares along the path. With thickness 3, thickness / 2 is 1, so each rectangle spans x - 1
     * to x + 2, three pixels wide.
     */
    private void drawLine(
            GuiGraphics gui,
            int x1,
            int y1,
            int x2,
            int y2,
            int thickness,
            int color
    ) {
        if (x1 == x2) {
            gui.m_280509_(
                    x1 - thickness / 2,
                    Math.min(y1, y2),
                    x1 + thickness / 2 + 1,
                    Math.max(y1, y2) + 1,
                    color
            );

            return;
        }

        if (y1 == y2) {
            gui.m_280509_(
                    Math.min(x1, x2),
                    y1 - thickness / 2,
                    Math.max(x1, x2) + 1,
                    y1 + thickness / 2 + 1,
                    color
            );

            return;
        }

        int dx = x2 - x1;
        int dy = y2 - y1;

        // Stepping by the longer axis leaves no gaps. For example, dx 10 and dy 4 give 11 stamps,
        // one per x pixel.
        int steps = Math.max(Math.abs(dx), Math.abs(dy));

        // Prevents a division by zero in the progress calculation below.
        if (steps == 0) {
            return;
        }

        for (int i = 0; i <= steps; i++) {
            float progress = (float) i / steps;

            int x = Math.round(x1 + dx * progress);
            int y = Math.round(y1 + dy * progress);

            gui.m_280509_(
                    x - thickness / 2,
                    y - thickness / 2,
                    x + thickness / 2 + 1,
                    y + thickness / 2 + 1,
                    color
            );
        }
    }

    private void drawSkillNode(
            GuiGraphics gui,
            ResourceLocation icon,
            int centerX,
            int centerY,
            int size,
            boolean selected
    ) {
        // The texture size is fixed at 32, so the icon is sampled over a 32 by 32 texture whatever
        // size is passed.
        gui.m_280163_(
                icon,
                centerX - size / 2,
                centerY - size / 2,
                0.0F,
                0.0F,
                size,
                size,
                32,
                32
        );

        if (selected) {
            // The selection frame is 6 pixels larger, centred on the node, so it sits 3 pixels
            // outside the icon on every side. Its texture size is given as the drawn size, so the
            // whole texture is stretched over the frame.
            gui.m_280163_(
                    NODE_SELECTED,
                    centerX - size / 2 - 3,
                    centerY - size / 2 - 3,
                    0.0F,
                    0.0F,
                    size + 6,
                    size + 6,
                    size + 6,
                    size + 6
            );
        }
    }

    private void drawNodeLabel(GuiGraphics gui, String text, int x, int y, int color) {
        gui.m_280653_(this.f_96547_, Component.m_237113_(text), x, y, color);
    }

    /**
     * Writes level as "n/5" on a dark backing, 5 pixels right of the node's edge and vertically
     * centred on it. For centerX 100 and nodeSize 32, the text starts at x 121 and the backing
     * spans 118 to 124 plus the text width.
     */
    private void drawLevel(GuiGraphics gui, int level, int centerX, int centerY, int nodeSize) {
        String text = level + "/5";

        int width = this.f_96547_.m_92895_(text);
        int x = centerX + nodeSize / 2 + 5;
        int y = centerY - this.f_96547_.f_92713_ / 2;

        gui.m_280509_(
                x - 3,
                y - 2,
                x + width + 3,
                y + this.f_96547_.f_92713_ + 2,
                0xCC090B10
        );

        gui.m_280488_(
                this.f_96547_,
                text,
                x,
                y,
                level > 0 ? GREEN : MUTED_TEXT
        );
    }

    /**
     * The details box is inset 45 pixels from each side and is 82 tall, ending 20 above the panel
     * bottom. The mouse values arrive as ints from m_88315_ and widen to double for isInside.
     */
    private void drawSelectedInfo(
            GuiGraphics gui,
            JeffEntity jeff,
            int panelX,
            int panelY,
            int panelW,
            int panelH,
            double mouseX,
            double mouseY
    ) {
        int boxLeft = panelX + 45;
        int boxRight = panelX + panelW - 45;
        int boxBottom = panelY + panelH - 20;
        int boxTop = boxBottom - 82;

        drawPanel(
                gui,
                boxLeft,
                boxTop,
                boxRight,
                boxBottom,
                PANEL_LIGHT,
                BORDER
        );

        // An unrecognised name yields level 0, the default in getUpgradeLevel.
        int level = getUpgradeLevel(jeff, selectedUpgrade);

        gui.m_280488_(
                this.f_96547_,
                selectedUpgrade,
                boxLeft + 10,
                boxTop + 9,
                getUpgradeColor(selectedUpgrade)
        );

        String levelText = "LEVEL " + level + "/5";

        // Right-aligned by subtracting the measured text width from the box's right edge minus 10.
        gui.m_280488_(
                this.f_96547_,
                levelText,
                boxRight - 10 - this.f_96547_.m_92895_(levelText),
                boxTop + 9,
                level > 0 ? GREEN : WHITE
        );

        String description = getUpgradeDescription(selectedUpgrade);

        int buttonWidth = 90;
        int buttonHeight = 26;

        // The 90 by 26 button sits 10 from the box's right edge and 8 above its bottom. The click
        // test in m_6375_ repeats these bounds as boxRight - 100 to boxRight - 10 and boxBottom -
        // 34 to boxBottom - 8.
        int buttonLeft = boxRight - buttonWidth - 10;
        int buttonTop = boxBottom - buttonHeight - 8;
        int buttonRight = boxRight - 10;
        int buttonBottom = boxBottom - 8;

        gui.m_280488_(
                this.f_96547_,
                description,
                boxLeft + 10,
                boxTop + 35,
                LIGHT_TEXT
        );

        // Same rule the click handler checks before sending the packet, so the button looks
        // enabled exactly when a click would send.
        boolean canUpgrade = jeff.getUpgradePoints() > 0 && level < 5;
        boolean upgradeHover = isInside(mouseX, mouseY, buttonLeft, buttonTop, buttonRight, buttonBottom);

        drawCodeButton(
                gui,
                buttonLeft,
                buttonTop,
                buttonRight,
                buttonBottom,
                level >= 5 ? "MAXED" : canUpgrade ? "UPGRADE" : "NO POINT",
                upgradeHover,
                canUpgrade
        );
    }

    /**
     * Draws a filled box with a 1 pixel top strip. When active, both the strip and the
     * right-aligned value are gold.
     */
    private void drawResourceBox(
            GuiGraphics gui,
            int left,
            int top,
            int right,
            int bottom,
            String label,
            String value,
            boolean active
    ) {
        gui.m_280509_(left, top, right, bottom, PANEL_LIGHT);
        gui.m_280509_(left, top, right, top + 1, active ? GOLD : BORDER);

        gui.m_280488_(this.f_96547_, label, left + 7, top + 6, MUTED_TEXT);

        gui.m_280488_(
                this.f_96547_,
                value,
                right - 7 - this.f_96547_.m_92895_(value),
                top + 6,
                active ? GOLD : WHITE
        );
    }

    private void drawCodeButton(
            GuiGraphics gui,
            int left,
            int top,
            int right,
            int bottom,
            String text,
            boolean hover,
            boolean active
    ) {
        int background;
        int border;

        // Inactive wins over hover, so a disabled button never lights up under the mouse.
        if (!active) {
            background = 0xFF101218;
            border = 0xFF333844;
        } else if (hover) {
            background = 0xFF292E3A;
            border = BORDER_HOVER;
        } else {
            background = 0xFF1A1E27;
            border = BORDER;
        }

        gui.m_280509_(left, top, right, bottom, background);

        // The four 2 pixel border strips are drawn inside the button's bounds, over the
        // background.
        gui.m_280509_(left, top, right, top + 2, border);
        gui.m_280509_(left, bottom - 2, right, bottom, border);
        gui.m_280509_(left, top, left + 2, bottom, border);
        gui.m_280509_(right - 2, top, right, bottom, border);

        // Vertical centring subtracts the font's f_92713_ from the button height and halves the
        // rest. Integer division rounds an odd remainder upward in position.
        gui.m_280653_(
                this.f_96547_,
                Component.m_237113_(text),
                (left + right) / 2,
                top + (bottom - top - this.f_96547_.f_92713_) / 2,
                active ? hover ? WHITE : LIGHT_TEXT : MUTED_TEXT
        );
    }

    private void drawPanel(
            GuiGraphics gui,
            int left,
            int top,
            int right,
            int bottom,
            int background,
            int border
    ) {
        // The background is drawn first, then four 2 pixel strips inside the same bounds, so the
        // border never extends past the given rectangle.
        gui.m_280509_(left, top, right, bottom, background);

        gui.m_280509_(left, top, right, top + 2, border);
        gui.m_280509_(left, bottom - 2, right, bottom, border);
        gui.m_280509_(left, top, left + 2, bottom, border);
        gui.m_280509_(right - 2, top, right, bottom, border);
    }

    private String getUpgradeDescription(String upgrade) {
        return switch (upgrade) {
            case "Heal" -> "Healing Bubble restores more health.";
            case "Aqua Burst" -> "Aqua Burst damage increases.";
            case "Bite" -> "Jeff's bite deals more damage.";
            case "Oblivious Cuteness" -> "Jeff takes less critical damage.";
            case "It's Jeff" -> "It's Jeff ultimate lasts longer.";
            // Any name outside the five gives an empty description.
            default -> "";
        };
    }

    private int getUpgradeLevel(JeffEntity jeff, String upgrade) {
        return switch (upgrade) {
            case "Heal" -> jeff.getHealUpgradeLevel();
            case "Aqua Burst" -> jeff.getAquaUpgradeLevel();
            case "Bite" -> jeff.getBiteUpgradeLevel();
            case "Oblivious Cuteness" -> jeff.getCutenessUpgradeLevel();
            case "It's Jeff" -> jeff.getItsJeffUpgradeLevel();
            // Any unknown name reports level 0.
            default -> 0;
        };
    }

    private int getUpgradeColor(String upgrade) {
        return switch (upgrade) {
            case "Heal" -> RED;
            case "Aqua Burst" -> 0xFF6666FF;
            case "Bite" -> WHITE;
            case "Oblivious Cuteness" -> 0xFFFF55DD;
            case "It's Jeff" -> 0xFF00D4FF;
            default -> WHITE;
        };
    }

    /**
     * Returns null when f_91073_ is null or when the id resolves to something that is not a
     * JeffEntity.
     */
    private JeffEntity getJeff() {
        if (Minecraft.m_91087_().f_91073_ == null) {
            return null;
        }

        if (Minecraft.m_91087_().f_91073_.m_6815_(entityId) instanceof JeffEntity jeff) {
            return jeff;
        }

        return null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here; every other button goes straight to the parent.
        if (button != 0) {
            return super.m_6375_(mouseX, mouseY, button);
        }

        // This layout must stay identical to the one in m_88315_, or clicks will land off the
        // drawn elements.
        int panelSize = Math.min(520, this.f_96544_ - 20);
        int panelW = panelSize;
        int panelH = panelSize;

        int panelX = this.f_96543_ / 2 - panelW / 2;
        int panelY = this.f_96544_ / 2 - panelH / 2;

        int centerX = panelX + panelW / 2;

        int nodeSize = 32;

        int treeTopY = panelY + 90;
        int treeMidY = panelY + 180;
        int treeBotY = panelY + 270;

        int itsJeffX = centerX;
        int itsJeffY = treeTopY;

        int aquaX = centerX - 105;
        int aquaY = treeMidY;

        int healX = centerX + 105;
        int healY = treeMidY;

        int biteX = centerX - 105;
        int biteY = treeBotY;

        int cuteX = centerX + 105;
        int cuteY = treeBotY;

        // The back button works even when the entity cannot be found.
        if (isInside(mouseX, mouseY, panelX + 10, panelY + 10, panelX + 82, panelY + 34)) {
            Minecraft.m_91087_().m_91152_(new JeffStatusScreen(entityId));
            return true;
        }

        // Nodes are tested before the upgrade button. On a short screen the details box can
        // overlap the middle row: with a 280 panel the box top is at panelY + 178, inside the row
        // spanning 164 to 196, so the node takes the click.
        if (insideNode(mouseX, mouseY, itsJeffX, itsJeffY, nodeSize)) {
            selectedUpgrade = "It's Jeff";
            return true;
        }

        if (insideNode(mouseX, mouseY, aquaX, aquaY, nodeSize)) {
            selectedUpgrade = "Aqua Burst";
            return true;
        }

        if (insideNode(mouseX, mouseY, healX, healY, nodeSize)) {
            selectedUpgrade = "Heal";
            return true;
        }

        if (insideNode(mouseX, mouseY, biteX, biteY, nodeSize)) {
            selectedUpgrade = "Bite";
            return true;
        }

        if (insideNode(mouseX, mouseY, cuteX, cuteY, nodeSize)) {
            selectedUpgrade = "Oblivious Cuteness";
            return true;
        }

        // The upgrade button is only live with a selection and a resolvable entity; otherwise the
        // click falls through to the parent.
        if (!selectedUpgrade.isEmpty()) {
            JeffEntity jeff = getJeff();

            if (jeff != null) {
                int boxLeft = panelX + 45;
                int boxRight = panelX + panelW - 45;
                int boxBottom = panelY + panelH - 20;
                int boxTop = boxBottom - 82;

                // Repeats the canUpgrade rule from drawSelectedInfo; a click on a disabled button
                // is passed on to the parent.
                if (isInside(mouseX, mouseY, boxRight - 100, boxBottom - 34, boxRight - 10, boxBottom - 8)
                        && jeff.getUpgradePoints() > 0
                        && getUpgradeLevel(jeff, selectedUpgrade) < 5) {
                    ModMessages.INSTANCE.sendToServer(
                            new UpgradeJeffPacket(entityId, selectedUpgrade)
                    );

                    return true;
                }
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Edges are inclusive, so a 32 pixel node accepts clicks over 33 pixels on each axis.
     */
    private boolean insideNode(double mouseX, double mouseY, int centerX, int centerY, int size) {
        int half = size / 2;

        return mouseX >= centerX - half
                && mouseX <= centerX + half
                && mouseY >= centerY - half
                && mouseY <= centerY + half;
    }

    private boolean isInside(double mouseX, double mouseY, int left, int top, int right, int bottom) {
        return mouseX >= left && mouseX <= right && mouseY >= top && mouseY <= bottom;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
