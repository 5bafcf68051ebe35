/*
 * Registers the backpack menu type under the jeffmod namespace through a DeferredRegister. The
 * registry object resolves only after register(eventBus) has attached MENUS to a bus.
 */
package com.example.examplemod.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "jeffmod");

    /**
     * The factory ignores the extra data buffer and always builds the menu with its empty
     * SimpleContainer(30) and no-op callback.
     */
    public static final RegistryObject<MenuType<JeffBackpackMenu>> JEFF_BACKPACK_MENU =
            MENUS.register("jeff_backpack_menu", () -> IForgeMenuType.create((windowId, inventory, data) ->
                    new JeffBackpackMenu(windowId, inventory)));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
