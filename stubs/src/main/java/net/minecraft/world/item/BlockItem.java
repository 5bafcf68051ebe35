// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    // Places the block in the clicked block when that is replaceable, else against the clicked face.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!level.m_8055_(pos).canBeReplaced()) pos = pos.m_121945_(context.m_43719_());
        if (!level.m_8055_(pos).canBeReplaced()) return InteractionResult.FAIL;
        level.m_7731_(pos, block.m_49966_(), 3);
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public String m_5524_() { return block.m_7705_(); }
}
