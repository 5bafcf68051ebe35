// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

public record ClickEvent(Action m_130622_, String m_130623_) {
    public enum Action {
        RUN_COMMAND
    }
}
