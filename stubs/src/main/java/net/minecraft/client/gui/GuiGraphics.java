// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.joml.Matrix4f;

// Draws into a BufferedImage through the pose's 2D part and the scissor; records what it drew in `drawn`.
public class GuiGraphics {
    private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);
    private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new HashMap<>();
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    // "text:<string>", "texture:<id>", "item:<id> x<count>", "entity:<...>" in drawing order.
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        this.graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public BufferedImage image() { return image; }
    public PoseStack m_280168_() { return pose; }

    /**
     * The body is empty because draws go straight into the image, whereas the game's version
     * flushes buffered draws to the screen.
     */
    public void m_280262_() { }

    public void m_280588_(int x1, int y1, int x2, int y2) {
        Rectangle area = new Rectangle(x1, y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
        scissors.push(scissors.isEmpty() ? area : area.intersection(scissors.peek()));
    }

    public void m_280618_() { scissors.pop(); }

    private void prepare(int color) {
        graphics.setTransform(new AffineTransform());
        graphics.setClip(scissors.isEmpty() ? null : scissors.peek());
        Matrix4f m = pose.currentMatrix();
        // Only the 2D part of the pose (x/y scale, shear and translation) is used, so z offsets
        // and out-of-plane rotations, which the game's renderer would apply, change nothing here.
        graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        graphics.setColor(new Color(color, true));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        prepare(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280637_(int x, int y, int width, int height, int color) {
        m_280509_(x, y, x + width, y + 1, color);
        m_280509_(x, y + height - 1, x + width, y + height, color);
        m_280509_(x, y + 1, x + 1, y + height - 1, color);
        m_280509_(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public int m_280488_(Font font, @Nullable String text, int x, int y, int color) { return m_280056_(font, text, x, y, color, true); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.text(), x, y, color, shadow);
    }
    public void m_280137_(Font font, String text, int centerX, int y, int color) {
        m_280488_(font, text, centerX - font.m_92895_(text) / 2, y, color);
    }
    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280137_(font, text.getString(), centerX, y, color);
    }

    // Returns the x after the text, as vanilla does; a colour without alpha is drawn opaque.
    public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean shadow) {
        if (text == null) return 0;
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        if (shadow) glyphs(text, x + 1, y + 1, (argb & 0xFCFCFC) >> 2 | (argb & 0xFF000000));
        glyphs(text, x, y, argb);
        drawn.add("text:" + text);
        return x + font.m_92895_(text) + (shadow ? 1 : 0);
    }

    private void glyphs(String text, int x, int y, int argb) {
        prepare(argb);
        graphics.setFont(AWT_FONT);
        int[] codePoints = text.codePoints().toArray();
        for (int i = 0; i < codePoints.length; i++) {
            if (codePoints[i] == ' ') continue;
            try {
                // Each character takes a fixed 6-pixel cell in the AWT monospaced font, unlike the
                // game's font, whose glyphs vary in width. Where no font can be loaded, each glyph
                // becomes a filled box.
                graphics.drawString(new String(codePoints, i, 1), x + i * Font.CHAR_WIDTH, y + 8);
            } catch (RuntimeException | Error noFonts) {
                graphics.fillRect(x + i * Font.CHAR_WIDTH, y + 1, Font.CHAR_WIDTH - 1, 7);
            }
        }
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        m_280411_(texture, x, y, width, height, u, v, width, height, texWidth, texHeight);
    }

    // Draws the (u, v, regionWidth, regionHeight) part of a texWidth x texHeight sheet stretched over width x height.
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int regionWidth,
                          int regionHeight, int texWidth, int texHeight) {
        drawn.add("texture:" + texture);
        if (width <= 0 || height <= 0) return;
        BufferedImage source = texture(texture);
        if (source == null) {
            // The missing texture: magenta and black squares.
            m_280509_(x, y, x + width, y + height, 0xFF000000);
            m_280509_(x, y, x + width / 2, y + height / 2, 0xFFF800F8);
            m_280509_(x + width / 2, y + height / 2, x + width, y + height, 0xFFF800F8);
            return;
        }
        prepare(0xFFFFFFFF);
        double sx = source.getWidth() / (double) texWidth;
        double sy = source.getHeight() / (double) texHeight;
        graphics.drawImage(source, x, y, x + width, y + height, (int) Math.round(u * sx), (int) Math.round(v * sy),
                (int) Math.round((u + regionWidth) * sx), (int) Math.round((v + regionHeight) * sy), null);
    }

    @Nullable private static BufferedImage texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, rl -> {
            Optional<Resource> resource = Minecraft.m_91087_().m_91098_().m_213713_(rl);
            if (resource.isEmpty()) return Optional.empty();
            try (InputStream in = resource.get().open()) {
                return Optional.ofNullable(ImageIO.read(in));
            } catch (Exception unreadable) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    // No item models: a slot shows a grey square and the stack count.
    public void renderItem(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        drawn.add("item:" + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_());
        m_280509_(x + 1, y + 1, x + 15, y + 15, 0xFF9A9A9A);
        if (stack.m_41613_() > 1) {
            String count = String.valueOf(stack.m_41613_());
            m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFF, true);
        }
    }

    public void renderTooltip(Font font, List<String> lines, int mouseX, int mouseY) {
        int width = 0;
        for (String line : lines) width = Math.max(width, font.m_92895_(line));
        int x = mouseX + 12;
        int y = mouseY - 12;
        // The tooltip always sits 12 pixels right of and above the mouse and is never moved to
        // stay inside the screen, as the game's tooltip is.
        m_280509_(x - 3, y - 3, x + width + 3, y + lines.size() * 10 + 1, 0xF0100010);
        m_280637_(x - 3, y - 3, width + 6, lines.size() * 10 + 4, 0x505000FF);
        for (int i = 0; i < lines.size(); i++) m_280056_(font, lines.get(i), x, y + i * 10, 0xFFFFFFFF, true);
    }
}
