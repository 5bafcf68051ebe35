/*
 * Links a JeffEntity to a recovery bed in two server-side steps. Using the item on a
 * JEFF_RECOVERY_BED block writes that block's position and dimension id into the stack's tag.
 * Using the stack on a Jeff the player owns reads those keys back and passes them to
 * setRecoveryBed. The stack keeps its bed data after binding, so one bound stack can link several
 * Jeffs, and each step reports to the player's action bar with a translated message.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.entity.JeffEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class JeffBinderItem extends Item {

    public JeffBinderItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // On the client the click succeeds at once so the hand swings; the tag is only written on
        // the server.
        if (context.m_43725_().f_46443_) return InteractionResult.SUCCESS;

        BlockPos pos = context.m_8083_();

        // Must use the Jeff recovery bed block
        if (!context.m_43725_().m_8055_(pos)
                .m_60713_(ModBlocks.JEFF_RECOVERY_BED.get())) {
            // Returning PASS on any other block lets that block's normal interaction run instead.
            return InteractionResult.PASS;
        }

        ItemStack stack = context.m_43722_();
        // Creates the tag when the stack has none; binding another bed overwrites all four keys.
        CompoundTag tag = stack.m_41784_();

        tag.m_128405_("JeffBedX", pos.m_123341_());
        tag.m_128405_("JeffBedY", pos.m_123342_());
        tag.m_128405_("JeffBedZ", pos.m_123343_());
        // Stores the dimension as namespace:path text, which the entity interaction parses back
        // into a ResourceLocation.
        tag.m_128359_("JeffBedDimension", context.m_43725_().m_46472_().m_135782_().toString());

        // The context's player may be null when the use does not come from a player; the bed is
        // recorded either way.
        if (context.m_43723_() != null) {
            context.m_43723_().m_5661_(
                    Component.m_237115_("message.jeffmod.binder.bound_bed")
                            .m_130940_(ChatFormatting.AQUA),
                    true
            );
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.jeffmod.jeff_binder.desc")
                .m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player,
                                     LivingEntity target, InteractionHand hand) {

        // The client returns SUCCESS without checking anything; the ownership check and tag reads
        // happen only on the server.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        if (target instanceof JeffEntity jeff) {

            // Only the owner may bind this Jeff
            if (!jeff.m_21830_(player)) {
                // A non-owner gets a red action-bar message, and SUCCESS still consumes the
                // interaction without binding.
                player.m_5661_(
                        Component.m_237115_("message.jeffmod.binder.not_owner")
                                .m_130940_(ChatFormatting.RED),
                        true
                );
                return InteractionResult.SUCCESS;
            }

            CompoundTag tag = stack.m_41783_();

            // Bed data counts as present when the X and dimension keys exist; the block use above
            // writes them together with Y and Z.
            if (tag != null &&
                    tag.m_128441_("JeffBedX") &&
                    tag.m_128441_("JeffBedDimension")) {

                BlockPos bed = new BlockPos(
                        tag.m_128451_("JeffBedX"),
                        tag.m_128451_("JeffBedY"),
                        tag.m_128451_("JeffBedZ")
                );

                ResourceLocation dim = new ResourceLocation(
                        tag.m_128461_("JeffBedDimension")
                );

                jeff.setRecoveryBed(bed, dim);

                player.m_5661_(
                        Component.m_237115_("message.jeffmod.binder.bound_jeff")
                                .m_130940_(ChatFormatting.GREEN),
                        true
                );

            } else {
                player.m_5661_(
                        Component.m_237115_("message.jeffmod.binder.no_bed")
                                .m_130940_(ChatFormatting.YELLOW),
                        true
                );
            }

            return InteractionResult.SUCCESS;
        }

        // Any entity other than a Jeff gets PASS, so its own interaction can run.
        return InteractionResult.PASS;
    }
}
