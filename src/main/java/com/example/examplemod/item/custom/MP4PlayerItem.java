/*
 * Right-click either toggles MP4 headphones or opens the MP4 player screen. Every use first
 * rescans songs through MP4MusicManager. Sneaking flips the WearingMP4Headphones flag in the
 * player's persistent data and reports the new state from the server. Otherwise the client opens
 * MP4PlayerScreen.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.client.music.MP4MusicManager;
import com.example.examplemod.client.screen.MP4PlayerScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MP4PlayerItem extends Item {

    public MP4PlayerItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(
            Level level,
            Player player,
            InteractionHand hand
    ) {
        ItemStack stack = player.m_21120_(hand);

        MP4MusicManager.scanSongs();

        if (player.m_6144_()) {

            // Sneak-use toggles the headphones flag
            boolean on = player.getPersistentData()
                    .m_128471_("WearingMP4Headphones");

            // There is no side check, so client and server each flip the flag in their own copy of
            // the player's data.
            player.getPersistentData()
                    .m_128379_("WearingMP4Headphones", !on);

            // Only the server sends the action-bar message, so it appears once; on reads the old
            // value, so ON is shown when the flag was false.
            if (!level.f_46443_) {
                player.m_5661_(
                        Component.m_237113_(
                                on ? "Headphones OFF" : "Headphones ON"
                        ),
                        true
                );
            }

        } else if (level.f_46443_) {

            // Opening a screen only happens on the client; the server does nothing more for a
            // plain use.
            Minecraft.m_91087_()
                    .m_91152_(new MP4PlayerScreen());
        }

        return InteractionResultHolder.m_19090_(stack);
    }
}
