/*
 * Sends one command to a Jeff the player owns. On the server, a right-click collects living
 * JeffEntity instances owned by the user within 64 blocks of the player's bounding box. It then
 * calls one of two command methods on the first match, chosen by the axley flag fixed for each
 * item instance.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.entity.JeffEntity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class JeffCommandWhistleItem extends Item {

    /**
     * true makes this whistle call commandAxleyUltimate; false makes it call commandItsJeff.
     */
    private final boolean axley;

    public JeffCommandWhistleItem(Properties props, boolean axley) {
        super(props);
        this.axley = axley;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server searches and commands; the client just returns success so the hand
        // swings.
        if (!level.f_46443_) {

            // Find living Jeffs owned by this player nearby
            List<JeffEntity> jeffs =
                    level.m_6443_(
                            JeffEntity.class,
                            player.m_20191_().m_82400_(64),
                            j -> j.m_6084_() && j.m_21830_(player)
                    );

            if (jeffs.isEmpty()) {
                player.m_5661_(
                        Component.m_237113_("No owned Jeff nearby!"),
                        true
                );
                return InteractionResultHolder.m_19090_(stack);
            }

            // Takes the first entry in the order the level query returns, which is not sorted by
            // distance; with several owned Jeffs in range, only that one receives the command.
            JeffEntity jeff = jeffs.get(0);

            if (axley) {
                jeff.commandAxleyUltimate(player);
            } else {
                jeff.commandItsJeff(player);
            }
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
