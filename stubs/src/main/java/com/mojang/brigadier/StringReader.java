// Stand-in for Brigadier, written for this project.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    public String getRemaining() { return string.substring(cursor); }

    public boolean canRead() { return cursor < string.length(); }

    public char peek() { return string.charAt(cursor); }

    public void skip() { cursor++; }

    // Reads up to the next space.
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException { return readNumber(Integer::parseInt, "integer"); }

    public double readDouble() throws CommandSyntaxException { return readNumber(Double::parseDouble, "double"); }

    private <T> T readNumber(Function<String, T> parser, String kind) throws CommandSyntaxException {
        int start = cursor;
        // Brigadier reads only digits, '.' and '-' here, so 5x gives 5 and leaves x; this stub
        // takes the whole word and fails.
        String number = readUnquotedString();
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException(number.isEmpty() ? "Expected " + kind : "Invalid " + kind + " '" + number + "'");
        }
    }
}
