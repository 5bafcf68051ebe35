// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.components.events;

import java.util.List;
import javax.annotation.Nullable;

// Routes input to the children: clicks to the child under the mouse (which takes focus), keys to the focused one.
public abstract class AbstractContainerEventHandler implements GuiEventListener {
    @Nullable private GuiEventListener focused;

    public abstract List<? extends GuiEventListener> m_6702_();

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

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.m_7933_(keyCode, scanCode, modifiers);
    }

    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.m_7920_(keyCode, scanCode, modifiers);
    }

    public boolean m_5534_(char codePoint, int modifiers) { return focused != null && focused.m_5534_(codePoint, modifiers); }
    public void m_93692_(boolean focused) { }
    public boolean m_93696_() { return focused != null; }
}
