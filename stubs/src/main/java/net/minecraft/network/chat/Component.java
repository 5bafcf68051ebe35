// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    Style m_7383_();

    List<Component> m_7360_();

    // A literal or its translation, without the siblings.
    String ownText();

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        m_7360_().forEach(sibling -> sb.append(sibling.getString()));
        return sb.toString();
    }
}
