/*
 * Releases a Jeff whose saved entity data is stored under the StoredJeff key of the stack's tag.
 * Using the item on a block on the server rebuilds the entity, places it one block above the
 * clicked block at the column centre, and removes the key so the same data cannot spawn twice.
 * Nothing here writes StoredJeff, and a stack without it returns PASS.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.entity.JeffEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class JeffCarrierBackpackItem extends Item {

    public JeffCarrierBackpackItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        Level level = context.m_43725_();
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack stack = context.m_43722_();
        CompoundTag tag = stack.m_41783_();

        if (tag != null && tag.m_128441_("StoredJeff")) {

            CompoundTag jeffData = tag.m_128469_("StoredJeff");

            // Rebuilds the entity and its passengers from the saved tag. If the result is missing
            // or not a JeffEntity, jeff is null and the use fails with the data left on the stack.
            JeffEntity jeff =
                    EntityType.m_20645_(
                            jeffData,
                            level,
                            e -> e
                    ) instanceof JeffEntity loaded ? loaded : null;

            if (jeff == null) {
                return InteractionResult.FAIL;
            }

            jeff.m_7678_(
                    context.m_8083_().m_123341_() + 0.5,
                    context.m_8083_().m_123342_() + 1,
                    context.m_8083_().m_123343_() + 0.5,
                    0,
                    0
            );

            level.m_7967_(jeff);
            // The key is removed only after the entity has been added to the level.
            stack.m_41749_("StoredJeff");

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
