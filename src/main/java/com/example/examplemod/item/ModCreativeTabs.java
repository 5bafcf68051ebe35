/*
 * Registers one creative tab through a deferred register in the JeffMod.MODID namespace. Its icon
 * and item list are suppliers, so they read ModItems only when the game asks for them, after items
 * exist.
 */
package com.example.examplemod.item;

import com.example.examplemod.JeffMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    /**
     * The tab's contents come from ITEMS.getEntries() rather than a written-out list, so an item
     * registered into ITEMS shows up here without a change to this file.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, JeffMod.MODID);

    /**
     * Lists every entry of ModItems.ITEMS, block items included, in registration order.
     */
    public static final RegistryObject<CreativeModeTab> JEFFMOD_TAB = CREATIVE_MODE_TABS.register("jeffmod_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.jeffmod"))
                    .m_257737_(() -> new ItemStack(ModItems.JEFF_AXLEY_PLUSHIE.get()))
                    .m_257501_((parameters, output) ->
                            ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
                    .m_257652_());
}
