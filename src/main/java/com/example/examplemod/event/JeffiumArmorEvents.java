/*
 * Gives a player passive mob effects while the pieces at indexes 0 to 3 of the
 * m_150109_().f_35975_ list are the Jeffium boots, leggings, chestplate and helmet. On each
 * END-phase tick not skipped by f_46443_, three effects are reapplied, and a fourth is added when
 * isNearOwnedJeff finds a matching JeffEntity. Nothing removes them; they lapse when their 220
 * ticks run out after the set stops matching.
 */
package com.example.examplemod.event;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class JeffiumArmorEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases, so keeping only END applies the
        // effects once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        // Each m_7292_ call restarts the 220-tick timer long before it can expire; the false,
        // false, true flags mean not ambient, particles hidden and icon shown.
        if (hasFullJeffiumSet(player)) {
            // Refresh active passives for about 11 seconds so they cleanly disappear if armor is removed.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 220, 0, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 220, 0, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 220, 0, false, false, true));
            
            // Jeff-specific bonus if an owned Jeff is nearby (within 10 blocks)
            if (isNearOwnedJeff(player)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 220, 0, false, false, true));
            }
        }
    }

    /**
     * The indexes are fixed: 3 must hold the helmet, 2 the chestplate, 1 the leggings and 0 the
     * boots, and the && chain stops at the first mismatch.
     */
    private static boolean hasFullJeffiumSet(Player player) {
        return player.m_150109_().f_35975_.get(3).m_150930_(ModItems.JEFFIUM_HELMET.get()) &&
               player.m_150109_().f_35975_.get(2).m_150930_(ModItems.JEFFIUM_CHESTPLATE.get()) &&
               player.m_150109_().f_35975_.get(1).m_150930_(ModItems.JEFFIUM_LEGGINGS.get()) &&
               player.m_150109_().f_35975_.get(0).m_150930_(ModItems.JEFFIUM_BOOTS.get());
    }

    private static boolean isNearOwnedJeff(Player player) {
        return player.m_9236_().m_45976_(JeffEntity.class, player.m_20191_().m_82400_(10))
                .stream()
                .anyMatch(jeff -> jeff.m_21830_(player));
    }
}
