// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    /**
     * A single state with no block properties, where Minecraft builds one state for each
     * combination of property values.
     */
    private final BlockState defaultState = new BlockState(this);
    private final Set<TagKey<Block>> tags = new HashSet<>();

    public Block(Properties properties) { super(properties); }

    public final BlockState m_49966_() { return defaultState; }

    // The BlockItem registered for this block, else air.
    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }

    public String m_7705_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    // Stand-in tag membership (vanilla reads tags from data).
    public boolean isInTag(TagKey<Block> tag) { return tags.contains(tag); }

    public Block addTag(TagKey<Block> tag) {
        tags.add(tag);
        return this;
    }

    /**
     * Gives the bare id, where Minecraft's Block.toString wraps it as Block{id}.
     */
    @Override
    public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
