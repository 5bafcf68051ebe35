/*
 * Provides an item that ends a Jeff's recovery in one of two ways: used on a JeffEntity, or used
 * on a JEFF_RECOVERY_BED block, which searches around the bed for a recovering Jeff. Both paths
 * keep only Jeffs that pass jeff.m_21830_(player), and both end in finishRecovery(player). Only
 * the entity path also waits for isRecoveryReady and shows a red message until it holds.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.entity.JeffEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class RecoveryCheckItem extends Item {
    public RecoveryCheckItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adds the same gray line for every stack, whatever the level or flag; level may be null,
        // and it is never read.
        tooltip.add(Component.m_237113_("Check whether Jeff has finished recovering.").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // A target that isn't a Jeff gets PASS. A Jeff that fails m_21830_ still gets SUCCESS, so
        // the use is consumed with no effect.
        if (!(target instanceof JeffEntity jeff)) {
            return InteractionResult.PASS;
        }

        if (!jeff.m_21830_(player)) {
            return InteractionResult.SUCCESS;
        }

        // finishRecovery runs only once isRecoveryReady holds. Before that, the player just sees
        // the red text and the Jeff is left unchanged.
        if (!jeff.isRecoveryReady()) {
            player.m_5661_(Component.m_237113_("Do Not Disturb the Little One during Recovery.")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.SUCCESS;
        }

        jeff.finishRecovery(player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // While f_46443_ is true the method returns SUCCESS at once, so the bed check, the search
        // and finishRecovery run only when it is false.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        Player player = context.m_43723_();
        if (player == null) {
            return InteractionResult.SUCCESS;
        }

        BlockPos bedPos = context.m_8083_();
        // Any clicked block other than JEFF_RECOVERY_BED yields PASS, so the search below only
        // runs for beds.
        if (!level.m_8055_(bedPos).m_60713_(ModBlocks.JEFF_RECOVERY_BED.get())) {
            return InteractionResult.PASS;
        }

        // The search box is built from the bed's position with m_82400_(4.0). The filter keeps
        // Jeffs that pass m_21830_ for this player and report isRecovering; unlike the entity
        // path, isRecoveryReady is not checked here.
        List<JeffEntity> nearbyJeffs = level.m_6443_(
                JeffEntity.class,
                new AABB(bedPos).m_82400_(4.0),
                jeff -> jeff.m_21830_(player) && jeff.isRecovering()
        );

        if (nearbyJeffs.isEmpty()) {
            player.m_5661_(Component.m_237113_("No recovering Jeff is resting here.")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return InteractionResult.SUCCESS;
        }

        // When several Jeffs match, only the first element of the list m_6443_ returned is
        // finished; the rest stay as they are.
        JeffEntity jeff = nearbyJeffs.get(0);
        jeff.finishRecovery(player);
        return InteractionResult.SUCCESS;
    }
}
