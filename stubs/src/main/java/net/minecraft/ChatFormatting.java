// Stand-in for Minecraft, written for this project.
package net.minecraft;

// The colours the mod uses, and RESET; the stand-in draws no colours, so none holds a value.
public enum ChatFormatting {
    GRAY, GREEN, AQUA, RED, GOLD, YELLOW, RESET
}
