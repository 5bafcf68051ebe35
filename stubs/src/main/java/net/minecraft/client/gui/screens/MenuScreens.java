// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuAccess;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // Registering a second screen for the same menu type replaces the first here, where
        // Minecraft throws an IllegalStateException on a duplicate registration.
        SCREENS.put(type, constructor);
    }

    // The client half of NetworkHooks.openScreen: the client's menu from the type's factory, then its screen.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void openClientScreen(MenuType<T> type, int containerId, Component title,
                                                                        FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (minecraft.f_91074_ == null || constructor == null) return;
        Inventory inventory = minecraft.f_91074_.m_150109_();
        T menu = type.create(containerId, inventory, extraData);
        minecraft.f_91074_.f_36096_ = menu;
        minecraft.m_91152_(constructor.create(menu, inventory, title));
        minecraft.syncOpenMenu();
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
