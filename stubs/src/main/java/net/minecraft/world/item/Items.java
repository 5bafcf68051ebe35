// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42587_ = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item f_42749_ = register("iron_nugget", new Item(new Item.Properties()));
    public static final Item f_42498_ = register("black_dye", new Item(new Item.Properties()));
    public static final Item f_42620_ = register("potato", new Item(new Item.Properties()));
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()));
    public static final Item f_42527_ = register("salmon", new Item(new Item.Properties()));
    public static final Item f_42530_ = register("cooked_cod", new Item(new Item.Properties()));
    public static final Item f_42531_ = register("cooked_salmon", new Item(new Item.Properties()));
    public static final Item f_42572_ = register("cookie", new Item(new Item.Properties()));
    public static final Item f_42575_ = register("melon_slice", new Item(new Item.Properties()));

    // Every vanilla block with an item gets a BlockItem of the same id (so destroyed blocks drop something).
    static {
        for (Block block : Blocks.VANILLA) {
            if (block != Blocks.f_50016_ && block != Blocks.WATER) {
                register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
            }
        }
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
