// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

// A plain monospaced font: every character is CHAR_WIDTH pixels wide, lines are 9 pixels high.
public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int f_92713_ = 9;
    public int m_92895_(@Nullable String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH; }

    // Word-wraps to maxWidth; a word wider than a line is cut by characters.
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int maxChars = Math.max(1, maxWidth / CHAR_WIDTH);
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                while (word.length() > maxChars) {
                    if (line.length() > 0) addLine(lines, line);
                    lines.add(sequence(word.substring(0, maxChars)));
                    word = word.substring(maxChars);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > maxChars) addLine(lines, line);
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            addLine(lines, line);
        }
        return lines;
    }

    private static void addLine(List<FormattedCharSequence> lines, StringBuilder line) {
        lines.add(sequence(line.toString()));
        line.setLength(0);
    }

    private static FormattedCharSequence sequence(String line) { return () -> line; }
}
