/*
 * Gives each player the Jeff guidebook on their first login and, on that login only, awards the
 * joined_world criterion of welcome_to_jeffmod. A flag in the Player.PERSISTED_NBT_TAG compound
 * records the gift, and later logins return at that check.
 */
package com.example.examplemod.event;

import com.example.examplemod.item.ModItems;

import net.minecraft.advancements.Advancement;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class PlayerJoinEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        CompoundTag data = player.getPersistentData();
        CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);
        // The guidebook is only given once per player
        if (persisted.m_128471_("jeffmod_got_guidebook")) return;

        ItemStack book = new ItemStack(ModItems.JEFF_GUIDEBOOK.get());
        // When m_36054_ returns false, the book goes to m_36176_ instead, so the player still
        // receives it.
        if (!player.m_150109_().m_36054_(book)) {
            player.m_36176_(book, false);
        }

        persisted.m_128379_("jeffmod_got_guidebook", true);
        // The compound is put back under the same key after the flag is set, so data holds the
        // updated tag.
        data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);

        if (player instanceof ServerPlayer serverPlayer) {
            Advancement advancement = serverPlayer.f_8924_.m_129889_()
                    .m_136041_(new ResourceLocation("jeffmod", "welcome_to_jeffmod"));

            // A null lookup skips the award; because the flag is already saved, later logins will
            // not retry it.
            if (advancement != null) {
                serverPlayer.m_8960_().m_135988_(advancement, "joined_world");
            }
        }
    }
}
