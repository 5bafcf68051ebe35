// Stand-in for Forge, written for this project.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    // Opens the menu on the server (closing the open one); the client builds its copy and screen on its next tick,
    // when the open-screen packet arrives.
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        if (player.m_9236_().f_46443_) return;
        if (player.f_36096_ != null) player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Minecraft.m_91087_().execute(() ->
                MenuScreens.openClientScreen(menu.m_6772_(), id, provider.m_5446_(), new FriendlyByteBuf(Unpooled.buffer())));
    }
}
