// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * A plain Item in this stub, where Minecraft's air item is an AirItem bound to the air block.
     */
    public static final Item f_41852_ = item("air");
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42415_ = item("diamond");
    public static final Item f_42616_ = item("emerald");
    public static final Item f_42587_ = item("gold_nugget");
    public static final Item f_42749_ = item("iron_nugget");
    public static final Item f_42498_ = item("black_dye");
    public static final Item f_42620_ = item("potato");
    public static final Item f_42526_ = item("cod");
    public static final Item f_42527_ = item("salmon");
    public static final Item f_42530_ = item("cooked_cod");
    public static final Item f_42531_ = item("cooked_salmon");
    public static final Item f_42572_ = item("cookie");
    public static final Item f_42575_ = item("melon_slice");

    // Every vanilla block with an item gets a BlockItem of the same id (so destroyed blocks drop something).
    static {
        for (Block block : Blocks.VANILLA) {
            if (block != Blocks.f_50016_ && block != Blocks.WATER) {
                register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
            }
        }
    }

    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
