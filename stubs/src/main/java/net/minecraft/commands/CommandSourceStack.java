// Stand-in for Minecraft, written for this project.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

// A command run by a player at a permission level; feedback goes to that player.
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    /**
     * Never throws, unlike Minecraft, which throws when the source is not a player.
     */
    public ServerPlayer m_81375_() throws CommandSyntaxException { return player; }

    public ServerPlayer m_230896_() { return player; }

    public MinecraftServer m_81377_() { return player.f_8924_; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /**
     * Ignores the broadcast flag, which in Minecraft also informs operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { player.m_213846_(message.get()); }

    public void m_81352_(Component message) { player.m_213846_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED)); }
}
