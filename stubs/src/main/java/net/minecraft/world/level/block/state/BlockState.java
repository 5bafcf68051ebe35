// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

// One state per block.
public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    public boolean m_204336_(TagKey<Block> tag) { return block.isInTag(tag); }

    public boolean m_60795_() { return block.properties.isAir; }

    public boolean canBeReplaced() { return block.properties.replaceable; }

    // Every block here is a full cube, so this is whether it occludes.
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return block.properties.canOcclude; }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.m_5939_(this, level, pos, CollisionContext.m_82749_()); }

    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }

    public FluidState m_60819_() { return block.m_5888_(this); }

    @Override
    public String toString() { return "Block{" + block + "}"; }
}
