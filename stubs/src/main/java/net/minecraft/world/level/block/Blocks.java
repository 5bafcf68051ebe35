// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    // Stand-in: every vanilla block made here, in order (Items gives each a BlockItem).
    public static final List<Block> VANILLA = new ArrayList<>();

    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air()));
    public static final Block f_50069_ = block("stone", 1.5F);
    public static final Block f_50440_ = block("grass_block", 0.6F);
    public static final Block f_50493_ = block("dirt", 0.5F);
    public static final Block f_152550_ = block("deepslate", 3.0F);
    public static final Block f_50730_ = block("blackstone", 1.5F);
    public static final Block f_49992_ = block("sand", 0.5F);
    public static final Block f_49994_ = block("gravel", 0.6F);
    public static final Block f_49995_ = block("gold_ore", 3.0F);
    public static final Block f_152467_ = block("deepslate_gold_ore", 4.5F);
    public static final Block f_49996_ = block("iron_ore", 3.0F);
    public static final Block f_152468_ = block("deepslate_iron_ore", 4.5F);
    public static final Block f_49997_ = block("coal_ore", 3.0F);
    public static final Block f_152469_ = block("deepslate_coal_ore", 4.5F);
    public static final Block f_152505_ = block("copper_ore", 3.0F);
    public static final Block f_152506_ = block("deepslate_copper_ore", 4.5F);
    public static final Block f_50173_ = block("redstone_ore", 3.0F);
    public static final Block f_152473_ = block("deepslate_redstone_ore", 4.5F);
    public static final Block f_50059_ = block("lapis_ore", 3.0F);
    public static final Block f_152472_ = block("deepslate_lapis_ore", 4.5F);
    public static final Block f_50089_ = block("diamond_ore", 3.0F);
    public static final Block f_152474_ = block("deepslate_diamond_ore", 4.5F);
    public static final Block f_50264_ = block("emerald_ore", 3.0F);
    public static final Block f_152479_ = block("deepslate_emerald_ore", 4.5F);
    public static final Block f_49998_ = block("nether_gold_ore", 3.0F);
    public static final Block f_50331_ = block("nether_quartz_ore", 3.0F);
    public static final Block f_49999_ = block("oak_log", 2.0F);
    public static final Block f_50000_ = block("spruce_log", 2.0F);
    public static final Block f_50001_ = block("birch_log", 2.0F);
    public static final Block f_50002_ = block("jungle_log", 2.0F);
    public static final Block f_50003_ = block("acacia_log", 2.0F);
    public static final Block f_50004_ = block("dark_oak_log", 2.0F);
    public static final Block f_220832_ = block("mangrove_log", 2.0F);
    public static final Block f_271170_ = block("cherry_log", 2.0F);
    public static final Block f_50695_ = block("crimson_stem", 2.0F);
    public static final Block f_50686_ = block("warped_stem", 2.0F);
    public static final Block f_50191_ = register("vine", new Block(Properties.m_284310_().m_60910_().replaceable().m_60978_(0.2F)));
    public static final Block f_50702_ = register("weeping_vines", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50704_ = register("twisting_vines", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    /**
     * Oak leaves is the only block given a tag here, so for tag checks made through this class
     * every other block here, logs included, answers false.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_())).addTag(BlockTags.f_13035_);
    public static final Block BEDROCK = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /**
     * Water here is a plain block that returns one fixed fluid state with no flow level, while
     * Minecraft's water is a liquid block whose state carries its level.
     */
    public static final Block WATER = register("water", new Block(Properties.m_284310_().m_60910_().replaceable().m_60978_(100.0F)) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    });

    private static Block block(String name, float strength) {
        return register(name, new Block(Properties.m_284310_().m_60978_(strength)));
    }

    private static Block register(String name, Block block) {
        VANILLA.add(block);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
