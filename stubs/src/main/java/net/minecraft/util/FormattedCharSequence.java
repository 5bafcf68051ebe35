// Stand-in for Minecraft, written for this project.
package net.minecraft.util;

// One line of text ready to draw; the stand-in keeps its plain characters.
public interface FormattedCharSequence {
    String text();
}
