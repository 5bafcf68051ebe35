// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

// A one-line text field; the cursor always sits at the end.
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    /**
     * The limit is fixed at 32, which is the game's default, and there is no setter to change it.
     */
    private static final int MAX_LENGTH = 32;
    @Nullable private Consumer<String> responder;
    @Nullable private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        value = text.length() > MAX_LENGTH ? text.substring(0, MAX_LENGTH) : text;
        changed();
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }
    public void m_257771_(Component hint) { this.hint = hint; }

    private void changed() { if (responder != null) responder.accept(value); }

    public boolean m_5534_(char codePoint, int modifiers) {
        if (!m_93696_() || codePoint < ' ' || codePoint == 127 || codePoint == '\u00a7') return false;
        if (value.length() < MAX_LENGTH) {
            value += codePoint;
            changed();
        }
        return true;
    }

    // Backspace deletes the last character.
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!m_93696_()) return false;
        // Only backspace is handled here; the game's field also moves the cursor, deletes forward,
        // and selects, copies and pastes.
        if (keyCode == 259) {
            if (!value.isEmpty()) {
                value = value.substring(0, value.length() - 1);
                changed();
            }
            return true;
        }
        return false;
    }

    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        graphics.m_280509_(x - 1, y - 1, x + f_93618_ + 1, y + f_93619_ + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        int textY = y + (f_93619_ - 8) / 2;
        if (value.isEmpty() && hint != null && !m_93696_()) {
            graphics.m_280614_(font, hint, x + 4, textY, 0xFF808080, true);
        } else {
            int end = graphics.m_280056_(font, value, x + 4, textY, 0xFFE0E0E0, true);
            if (m_93696_()) graphics.m_280056_(font, "_", end, textY, 0xFFD0D0D0, true);
        }
    }
}
