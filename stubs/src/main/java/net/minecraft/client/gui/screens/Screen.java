// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

// Routes input to the children: clicks to the child under the mouse (which takes focus), keys to the focused one.
public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component f_96539_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    @Nullable private GuiEventListener focused;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public List<? extends GuiEventListener> m_6702_() { return children; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_232761_();
    }

    protected void m_232761_() {
        m_169413_();
        m_7522_(null);
        m_7856_();
    }

    protected void m_7856_() { }

    protected void m_169413_() {
        children.clear();
        renderables.clear();
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics graphics) {
        // Only one flat colour is filled here, while Minecraft draws a dark vertical gradient over
        // a level and the dirt texture when no level is loaded.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, f_96541_.f_91073_ != null ? 0xC0101010 : 0xFF303030);
    }

    public void m_7522_(@Nullable GuiEventListener listener) {
        if (focused != null) focused.m_93692_(false);
        if (listener != null) listener.m_93692_(true);
        focused = listener;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                m_7522_(child);
                return true;
            }
        }
        m_7522_(null);
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener child : m_6702_()) {
            if (child.m_5953_(mouseX, mouseY) && child.m_6050_(mouseX, mouseY, delta)) return true;
        }
        return false;
    }

    // Escape closes the screen.
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here by setting a null screen, while Minecraft first checks
        // shouldCloseOnEsc and then goes through onClose, so overrides of those two methods are
        // never asked.
        if (keyCode == 256) {
            f_96541_.m_91152_(null);
            return true;
        }
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.m_7920_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char codePoint, int modifiers) { return focused != null && focused.m_5534_(codePoint, modifiers); }
    public void m_93692_(boolean focused) { }
    public boolean m_93696_() { return focused != null; }

    public boolean m_7043_() { return true; }
    public void m_7861_() { }
    protected void m_142228_(NarrationElementOutput output) { }
}
