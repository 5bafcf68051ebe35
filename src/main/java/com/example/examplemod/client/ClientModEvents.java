/*
 * Client-only setup on the mod bus. During client setup, it queues work that binds the backpack
 * menu type to its screen and registers a "has_jeff" item property. It also registers the command
 * wheel key and adds the headphones layer to both player model renderers.
 */
package com.example.examplemod.client;

import com.example.examplemod.JeffMod;
import com.example.examplemod.client.screen.JeffBackpackScreen;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = JeffMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Client setup can run in parallel with other mods, so these registrations are queued to
        // run on the main thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenuTypes.JEFF_BACKPACK_MENU.get(), JeffBackpackScreen::new);

            ItemProperties.register(
                    ModItems.JEFF_CARRIER_BACKPACK.get(),
                    new ResourceLocation(JeffMod.MODID, "has_jeff"),
                    (stack, level, entity, seed) -> stack.m_41782_() && stack.m_41783_().m_128441_("StoredJeff") ? 1.0F : 0.0F
            );
        });
    }

    @SubscribeEvent
    public static void registerKeys(net.minecraftforge.client.event.RegisterKeyMappingsEvent event) {
        // The tick handler in ClientForgeEvents reads this key, so it must be registered here to
        // take effect.
        event.register(JeffKeybinds.OPEN_COMMAND_WHEEL);
    }

    @SubscribeEvent
    public static void addPlayerLayers(net.minecraftforge.client.event.EntityRenderersEvent.AddLayers event) {
        net.minecraft.client.renderer.entity.player.PlayerRenderer defaultRenderer = event.getSkin("default");
        // getSkin can return null, so each renderer is checked; both the "default" and "slim"
        // player models get the layer so it appears with either skin type.
        if (defaultRenderer != null) {
            defaultRenderer.m_115326_(new MP4HeadphonesLayer(defaultRenderer));
        }
        net.minecraft.client.renderer.entity.player.PlayerRenderer slimRenderer = event.getSkin("slim");
        if (slimRenderer != null) {
            slimRenderer.m_115326_(new MP4HeadphonesLayer(slimRenderer));
        }
    }
}
