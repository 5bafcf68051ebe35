// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
