/*
 * Declares the mod's blocks in a deferred register and pairs each one with a block item of the
 * same name in the item register, so each block also exists as an item. Every block item shows one
 * gray tooltip line whose translation key is built from the block name. Both registers only record
 * suppliers; nothing is built until the registry events fire after JeffMod attaches them to the
 * bus.
 */
package com.example.examplemod.block;

import com.example.examplemod.JeffMod;
import com.example.examplemod.item.ModItems;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, JeffMod.MODID);

    /**
     * The supplier runs later, during block registration, so each access must go through the
     * RegistryObject and not a stored Block.
     */
    public static final RegistryObject<Block> SYMBIOTE_GOO = registerBlock("symbiote_goo",
    () -> new SymbioteGooBlock(BlockBehaviour.Properties.m_284310_()
        .m_284180_(MapColor.f_283927_)
        .m_60978_(1.2f)
        .m_60911_(0.6f)
        .m_60918_(SoundType.f_56750_)
        ));

    public static final RegistryObject<Block> JEFF_RECOVERY_BED = registerBlock("jeff_recovery_bed",
    () -> new JeffRecoveryBedBlock(BlockBehaviour.Properties.m_284310_()
        .m_284180_(MapColor.f_283869_)
        .m_60978_(1.5f)
        .m_60918_(SoundType.f_56745_)
        .m_60953_(state -> 10)
        ));

    public static final RegistryObject<Block> JEFFIUM_ORE = registerBlock("jeffium_ore",
    () -> new Block(BlockBehaviour.Properties.m_284310_()
        .m_284180_(MapColor.f_283869_)
        .m_60913_(5.0f, 8.0f)
        .m_60999_()
        .m_60918_(SoundType.f_154654_)
        .m_60953_(state -> 4)
        ));

    /**
     * Registers the block first, then its item, and returns the block handle that callers keep.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static void registerBlockItem(String name, RegistryObject<Block> block) {
        // The item supplier calls block.get() only when items are registered, which Forge does
        // after blocks, so the block already exists by then.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()) {
            @Override
            public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                // The key is built from the registry name, e.g. "jeff_recovery_bed" gives
                // "block.jeffmod.jeff_recovery_bed.desc", so each block needs a matching lang
                // entry or the raw key is shown.
                tooltip.add(Component.m_237115_("block.jeffmod." + name + ".desc").m_130940_(ChatFormatting.GRAY));
            }
        });
    }
}
