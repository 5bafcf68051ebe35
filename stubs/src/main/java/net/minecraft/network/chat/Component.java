// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.util.FormattedCharSequence;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    Style m_7383_();

    List<Component> m_7360_();

    // This component's own text (a literal, or its translation from the lang files), without the siblings.
    String ownText();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        m_7360_().forEach(sibling -> sb.append(sibling.getString()));
        return sb.toString();
    }

    default FormattedCharSequence m_7532_() {
        String text = getString();
        Integer rgb = m_7383_().getColorFormat() == null ? null : m_7383_().getColorFormat().m_126665_();
        return new FormattedCharSequence() {
            public String text() { return text; }

            public int color() { return rgb == null ? -1 : 0xFF000000 | rgb; }
        };
    }
}
