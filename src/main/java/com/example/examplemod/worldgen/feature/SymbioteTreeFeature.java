/*
 * Places one of three stored structure templates as a tree during world generation. The place
 * method first moves the requested position up to the worldgen surface heightmap. It then rejects
 * the spot if either that block or the one below holds tagged fluid, if the block below is empty,
 * if any fluid remains at the origin, or if the ground is not one of five accepted blocks. Only
 * after all those checks pass does it pick a template by weighted roll and stamp it in with
 * settings that share the context's random source.
 */
package com.example.examplemod.worldgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SymbioteTreeFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * These are the ids of the three templates that pickTree chooses between. Each is looked up in
     * the level's structure template manager at placement time.
     */
    private static final ResourceLocation SMALL  = new ResourceLocation("jeffmod", "symbiote_tree_small");
    private static final ResourceLocation MEDIUM = new ResourceLocation("jeffmod", "symbiote_tree_medium");
    private static final ResourceLocation BIG    = new ResourceLocation("jeffmod", "symbiote_tree_big");

    public SymbioteTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        RandomSource rand = ctx.m_225041_();
        // The context position becomes the top of the surface heightmap in its column, so origin
        // sits just above the surface and below is the topmost surface block.
        BlockPos origin = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, ctx.m_159777_());
        BlockPos below = origin.m_7495_();

        // Skip if in water
        if (level.m_6425_(origin).m_205070_(FluidTags.f_13131_) ||
            level.m_6425_(below).m_205070_(FluidTags.f_13131_)) return false;

        // Require non-empty ground and no fluid at the surface
        if (level.m_46859_(below)) return false;
        // Any fluid at the origin still stops placement here, because the earlier check only
        // covers the one fluid tag.
        if (!level.m_6425_(origin).m_76178_()) return false;

        // Valid ground check
        if (!isValidGround(level, below)) return false;

        ResourceLocation treeId = pickTree(rand);
        StructureTemplate template = level.m_6018_().m_215082_().m_230359_(treeId);
        StructurePlaceSettings settings = new StructurePlaceSettings()
                .m_230324_(rand);

        // Origin serves as both the placement position and the pivot. The placement result is not
        // checked, so true is returned once the checks above pass.
        template.m_230328_(level, origin, origin, settings, rand, 2);
        return true;
    }

    private static ResourceLocation pickTree(RandomSource rand) {
        // The roll runs from 0 to 99, so values 0 to 59 give SMALL (60%), 60 to 89 give MEDIUM
        // (30%), and 90 to 99 give BIG (10%). For example, a roll of 75 fails the first test and
        // passes the second, so MEDIUM is chosen.
        int roll = rand.m_188503_(100);
        if (roll < 60) return SMALL;
        if (roll < 90) return MEDIUM;
        return BIG;
    }

    private static boolean isValidGround(WorldGenLevel level, BlockPos pos) {
        // The check compares block identity only, so every state variant of the five listed blocks
        // counts as valid ground.
        Block block = level.m_8055_(pos).m_60734_();
        return block == Blocks.f_50440_ || block == Blocks.f_50493_ ||
               block == Blocks.f_50069_ || block == Blocks.f_152550_ ||
               block == Blocks.f_50730_;
    }
}
