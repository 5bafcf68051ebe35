// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

// Keeps the colour and the click event.
public class Style {
    public static final Style f_131099_ = new Style(null, null);

    private final ChatFormatting color;
    private final ClickEvent clickEvent;

    private Style(ChatFormatting color, ClickEvent clickEvent) {
        this.color = color;
        this.clickEvent = clickEvent;
    }

    public ClickEvent m_131182_() { return clickEvent; }

    public Style m_131142_(ClickEvent event) { return new Style(color, event); }

    public Style m_131140_(ChatFormatting format) {
        return format == ChatFormatting.RESET ? f_131099_ : new Style(format, clickEvent);
    }
}
