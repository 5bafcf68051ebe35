// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    /**
     * Here the hand argument only picks the held stack; Minecraft's context also keeps it so
     * callers can ask which hand was used.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hitResult = hitResult;
        this.level = player.m_9236_();
        this.itemStack = player.m_21120_(hand);
    }

    public Level m_43725_() { return level; }

    public Player m_43723_() { return player; }

    public ItemStack m_43722_() { return itemStack; }

    public BlockPos m_8083_() { return hitResult.m_82425_(); }

    public Direction m_43719_() { return hitResult.m_82434_(); }
}
