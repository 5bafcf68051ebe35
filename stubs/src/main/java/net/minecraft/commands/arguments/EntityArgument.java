// Stand-in for Minecraft, written for this project.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

// Single-player form: a player name, or @s / @p for the source's player.
public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String target = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        // Other selectors such as @a or @r are taken as player names here, where Minecraft
        // resolves them as selectors.
        ServerPlayer player = target.equals("@s") || target.equals("@p") ? source.m_230896_()
                : source.m_81377_().getPlayerList().getPlayerByName(target);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public String parse(StringReader reader) { return reader.readUnquotedString(); }
}
