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
    public static final Block f_50069_ = stone("stone", 1.5F, 6.0F);
    public static final Block f_50440_ = soft("grass_block", 0.6F);
    public static final Block f_50493_ = soft("dirt", 0.5F);
    public static final Block f_152550_ = stone("deepslate", 3.0F, 6.0F);
    public static final Block f_50730_ = stone("blackstone", 1.5F, 6.0F);
    public static final Block f_49992_ = soft("sand", 0.5F);
    public static final Block f_49994_ = soft("gravel", 0.6F);
    public static final Block f_49995_ = stone("gold_ore", 3.0F, 3.0F);
    public static final Block f_152467_ = stone("deepslate_gold_ore", 4.5F, 3.0F);
    public static final Block f_49996_ = stone("iron_ore", 3.0F, 3.0F);
    public static final Block f_152468_ = stone("deepslate_iron_ore", 4.5F, 3.0F);
    public static final Block f_49997_ = stone("coal_ore", 3.0F, 3.0F);
    public static final Block f_152469_ = stone("deepslate_coal_ore", 4.5F, 3.0F);
    public static final Block f_152505_ = stone("copper_ore", 3.0F, 3.0F);
    public static final Block f_152506_ = stone("deepslate_copper_ore", 4.5F, 3.0F);
    public static final Block f_50173_ = stone("redstone_ore", 3.0F, 3.0F);
    public static final Block f_152473_ = stone("deepslate_redstone_ore", 4.5F, 3.0F);
    public static final Block f_50059_ = stone("lapis_ore", 3.0F, 3.0F);
    public static final Block f_152472_ = stone("deepslate_lapis_ore", 4.5F, 3.0F);
    public static final Block f_50089_ = stone("diamond_ore", 3.0F, 3.0F);
    public static final Block f_152474_ = stone("deepslate_diamond_ore", 4.5F, 3.0F);
    public static final Block f_50264_ = stone("emerald_ore", 3.0F, 3.0F);
    public static final Block f_152479_ = stone("deepslate_emerald_ore", 4.5F, 3.0F);
    public static final Block f_49998_ = stone("nether_gold_ore", 3.0F, 3.0F);
    public static final Block f_50331_ = stone("nether_quartz_ore", 3.0F, 3.0F);
    public static final Block f_49999_ = soft("oak_log", 2.0F);
    public static final Block f_50000_ = soft("spruce_log", 2.0F);
    public static final Block f_50001_ = soft("birch_log", 2.0F);
    public static final Block f_50002_ = soft("jungle_log", 2.0F);
    public static final Block f_50003_ = soft("acacia_log", 2.0F);
    public static final Block f_50004_ = soft("dark_oak_log", 2.0F);
    public static final Block f_220832_ = soft("mangrove_log", 2.0F);
    public static final Block f_271170_ = soft("cherry_log", 2.0F);
    public static final Block f_50695_ = soft("crimson_stem", 2.0F);
    public static final Block f_50686_ = soft("warped_stem", 2.0F);
    public static final Block f_50191_ = register("vine", new Block(Properties.m_284310_().m_60910_().replaceable().m_60978_(0.2F)));
    public static final Block f_50702_ = register("weeping_vines", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50704_ = register("twisting_vines", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60955_())).addTag(BlockTags.f_13035_);
    public static final Block BEDROCK = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block WATER = register("water", new Block(Properties.m_284310_().m_60910_().replaceable().m_60978_(100.0F)) {
        @Override
        public FluidState m_5888_(BlockState state) { return Fluids.f_76193_.m_76145_(); }
    });

    private static Block stone(String name, float destroyTime, float resistance) {
        return register(name, new Block(Properties.m_284310_().m_60913_(destroyTime, resistance).m_60999_()));
    }

    private static Block soft(String name, float strength) {
        return register(name, new Block(Properties.m_284310_().m_60978_(strength)));
    }

    private static Block register(String name, Block block) {
        VANILLA.add(block);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
