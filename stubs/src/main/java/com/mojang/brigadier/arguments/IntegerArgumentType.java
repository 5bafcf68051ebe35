// Stand-in for Brigadier, written for this project.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min) { return integer(min, Integer.MAX_VALUE); }

    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        int result = reader.readInt();
        if (result >= minimum && result <= maximum) return result;
        reader.setCursor(start);
        // Brigadier's exception also carries the input and cursor position; this one carries only
        // the text.
        throw new CommandSyntaxException("Integer must not be " + (result < minimum ? "less than " + minimum : "more than " + maximum) + ", found " + result);
    }
}
