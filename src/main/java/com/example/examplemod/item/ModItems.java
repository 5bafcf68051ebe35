/*
 * Declares the mod's items through one deferred register, ITEMS, with the Tier and ArmorMaterial
 * that the Jeffium tools and armor share. Each register call stores only a supplier, so item
 * objects and their reads of JEFFIUM_TIER and JEFFIUM_ARMOR_MATERIAL come later, when the item
 * registry is filled. Both shared fields are set during class loading, before any supplier runs.
 * Most entries are plain Items or custom item classes given default properties. The plushie
 * defines its block-use behavior in an inline subclass.
 */
package com.example.examplemod.item;

import com.example.examplemod.JeffMod;
import com.example.examplemod.entity.AxleyEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.item.custom.JeffArmorItem;
import com.example.examplemod.item.custom.JeffBinderItem;
import com.example.examplemod.item.custom.JeffCarrierBackpackItem;
import com.example.examplemod.item.custom.JeffCommandWhistleItem;
import com.example.examplemod.item.custom.JeffSpearItem;
import com.example.examplemod.item.custom.JeffiumArmorItem;
import com.example.examplemod.item.custom.MP4PlayerItem;
import com.example.examplemod.item.custom.RecoveryCheckItem;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item of the mod. The block items are added to ITEMS by ModBlocks.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, JeffMod.MODID);

    /**
     * Both repair ingredients read this entry through get() inside their methods, so it must be
     * registered before either method is called. Building the tier and material themselves needs
     * nothing registered.
     */
    public static final RegistryObject<Item> JEFFIUM_INGOT = ITEMS.register("jeffium_ingot",
            () -> new Item(new Item.Properties()));

    /**
     * Shared by the five Jeffium tools; repaired with a Jeffium ingot.
     */
    public static final Tier JEFFIUM_TIER = new Tier() {
        // Each of these returns a fixed value. All five tools below pass this same tier plus their
        // own pair of numbers, so a change here reaches every Jeffium tool at once.
        @Override public int m_6609_() { return 2000; }
        @Override public float m_6624_() { return 9.0F; }
        @Override public float m_6631_() { return 4.0F; }
        @Override public int m_6604_() { return 4; }
        @Override public int m_6601_() { return 18; }

        @Override
        public Ingredient m_6282_() {
            // Builds a new ingredient from the registered ingot on each call instead of caching
            // one, so it works only once JEFFIUM_INGOT is present.
            return Ingredient.m_43929_(JEFFIUM_INGOT.get());
        }
    };

    /**
     * Shared by the four Jeffium armor pieces. Durability is 33 times the vanilla per-slot factor.
     */
    public static final ArmorMaterial JEFFIUM_ARMOR_MATERIAL = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            // Scales the per-type factor by 33. Example: a chestplate gives 33 * 16 = 528,
            // leggings 495, boots 429 and a helmet 363. The switch has no default, so it compiles
            // only while it names every ArmorItem.Type constant.
            return 33 * switch (type) {
                case HELMET -> 11;
                case CHESTPLATE -> 16;
                case LEGGINGS -> 15;
                case BOOTS -> 13;
            };
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            // Helmet and boots share one arm, and a full set adds up to 3 + 8 + 6 + 3 = 20.
            return switch (type) {
                case HELMET, BOOTS -> 3;
                case CHESTPLATE -> 8;
                case LEGGINGS -> 6;
            };
        }

        @Override public int m_6646_() { return 18; }
        @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
        @Override public Ingredient m_6230_() { return Ingredient.m_43929_(JEFFIUM_INGOT.get()); }
        @Override public String m_6082_() { return "jeffmod:jeffium"; }
        @Override public float m_6651_() { return 3.0F; }
        @Override public float m_6649_() { return 0.1F; }
    };

    /**
     * The sword and pickaxe pass whole numbers while the axe and shovel pass floats, as their
     * constructors differ. The hoe passes -4 with 0.0F.
     */
    public static final RegistryObject<Item> JEFFIUM_SWORD = ITEMS.register("jeffium_sword",
            () -> new SwordItem(JEFFIUM_TIER, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_PICKAXE = ITEMS.register("jeffium_pickaxe",
            () -> new PickaxeItem(JEFFIUM_TIER, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_AXE = ITEMS.register("jeffium_axe",
            () -> new AxeItem(JEFFIUM_TIER, 5.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_SHOVEL = ITEMS.register("jeffium_shovel",
            () -> new ShovelItem(JEFFIUM_TIER, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_HOE = ITEMS.register("jeffium_hoe",
            () -> new HoeItem(JEFFIUM_TIER, -4, 0.0F, new Item.Properties()));

    /**
     * All four pieces share the material above and differ only in Type, which picks the matching
     * case in both of its switches.
     */
    public static final RegistryObject<Item> JEFFIUM_HELMET = ITEMS.register("jeffium_helmet",
            () -> new JeffiumArmorItem(JEFFIUM_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_CHESTPLATE = ITEMS.register("jeffium_chestplate",
            () -> new JeffiumArmorItem(JEFFIUM_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_LEGGINGS = ITEMS.register("jeffium_leggings",
            () -> new JeffiumArmorItem(JEFFIUM_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> JEFFIUM_BOOTS = ITEMS.register("jeffium_boots",
            () -> new JeffiumArmorItem(JEFFIUM_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> JEFF_SPEAR = ITEMS.register("jeff_spear",
            () -> new JeffSpearItem(new Item.Properties()));

    /**
     * Two whistles of one class: the first calls Wrath of Axley, the second It's Jeff.
     */
    public static final RegistryObject<Item> AXLEY_WHISTLE = ITEMS.register("axley_whistle",
            () -> new JeffCommandWhistleItem(new Item.Properties(), true));
    public static final RegistryObject<Item> ITS_JEFF_WHISTLE = ITEMS.register("its_jeff_whistle",
            () -> new JeffCommandWhistleItem(new Item.Properties(), false));

    public static final RegistryObject<Item> MP4_PLAYER = ITEMS.register("mp4_player",
            () -> new MP4PlayerItem(new Item.Properties()));
    public static final RegistryObject<Item> MP4_HEADPHONES = ITEMS.register("mp4_headphones",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> JEFF_BINDER = ITEMS.register("jeff_binder",
            () -> new JeffBinderItem(new Item.Properties()));
    public static final RegistryObject<Item> RECOVERY_CHECK = ITEMS.register("recovery_check",
            () -> new RecoveryCheckItem(new Item.Properties()));
    public static final RegistryObject<Item> SYMBIOTE_RIFT_CORE = ITEMS.register("symbiote_rift_core",
            () -> new SymbioteRiftCoreItem(new Item.Properties()));

    /**
     * Worn in slot 1 of Jeff's backpack, which applies these values.
     */
    public static final RegistryObject<Item> JEFF_ARMOR = ITEMS.register("jeff_armor",
            () -> new JeffArmorItem(new Item.Properties(), 4.0F, 0.2F, true));
    public static final RegistryObject<Item> JEFF_SUNGLASSES = ITEMS.register("jeff_sunglasses",
            () -> new Item(new Item.Properties()));

    /**
     * One per stack, as each stack holds at most one stored Jeff.
     */
    public static final RegistryObject<Item> JEFF_CARRIER_BACKPACK = ITEMS.register("jeff_carrier_backpack",
            () -> new JeffCarrierBackpackItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> JEFF_GUIDEBOOK = ITEMS.register("jeff_guidebook",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> NEUTRALIZED_SYMBIOTE_PIECE = ITEMS.register("neutralized_symbiote_piece",
            () -> new Item(new Item.Properties()));

    /**
     * Used on a block, places a plushie Axley on top of it facing the player and uses up one
     * plushie. Breaking the plushie drops the item again (AxleyEntity.m_6469_).
     */
    public static final RegistryObject<Item> JEFF_AXLEY_PLUSHIE = ITEMS.register("jeff_axley_plushie",
            () -> new Item(new Item.Properties()) {
                @Override
                public InteractionResult m_6225_(UseOnContext context) {
                    Level level = context.m_43725_();
                    // Placed on the server only; the client sees it through entity tracking.
                    if (level.f_46443_) {
                        // The client returns SUCCESS too, so both sides report the same result,
                        // while only the server below spawns the entity and takes from the stack.
                        return InteractionResult.SUCCESS;
                    }

                    // A new Axley of the registered AXLEY type, which becomes a placed plushie
                    // only through the flag set below.
                    AxleyEntity plushie = new AxleyEntity(ModEntities.AXLEY.get(), level);
                    // Adds 180 to the player's rotation to turn the plushie back toward them.
                    // Example: 90 becomes 270. If the context has no player, the angle is 0.
                    float yaw = context.m_43723_() != null ? context.m_43723_().m_146908_() + 180.0F : 0.0F;
                    // Centres the plushie on the clicked block with +0.5 on X and Z, and sets it
                    // one block higher whichever face was clicked. Example: block (2, -61, 0)
                    // gives (2.5, -60, 0.5), which ItemsTest reads back as block position (2, -60,
                    // 0).
                    plushie.m_7678_(
                            context.m_8083_().m_123341_() + 0.5,
                            context.m_8083_().m_123342_() + 1,
                            context.m_8083_().m_123343_() + 0.5,
                            yaw,
                            0
                    );
                    // Set before the entity is added, so it joins the level already flagged.
                    // ItemsTest shows that only a flagged Axley toggles anger, drops this item
                    // when hit and stays past 80 ticks.
                    plushie.setPlacedPlushie(true);
                    level.m_7967_(plushie);
                    // Takes one from the used stack. Example: a stack of 2 is left with 1.
                    context.m_43722_().m_41774_(1);
                    return InteractionResult.SUCCESS;
                }
            });
}
