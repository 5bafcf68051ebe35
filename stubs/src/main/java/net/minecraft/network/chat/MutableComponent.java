// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    @Override
    public String ownText() { return literal != null ? literal : Translations.get(key); }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public List<Component> m_7360_() { return siblings; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting format) { return m_130938_(s -> s.m_131140_(format)); }

    /**
     * Gives the plain text, unlike Minecraft, whose toString shows the contents, siblings and
     * style.
     */
    @Override
    public String toString() { return getString(); }
}
