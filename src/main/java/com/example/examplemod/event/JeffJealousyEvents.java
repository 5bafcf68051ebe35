package com.example.examplemod.event;

import com.example.examplemod.entity.JeffEntity;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class JeffJealousyEvents {

    @SubscribeEvent
    public static void onPetOtherAnimal(PlayerInteractEvent.EntityInteract event) {
        // Only run server-side
        if (event.getLevel().m_5776_()) return;

        // Jeffs are searched in the player's box grown by 12 blocks each way; only those passing
        // the filter below, owned by this player, become jealous.
        Player player = event.getEntity();

        // Non-tamable targets are ignored; the bound otherPet is reused by the checks below.
        if (!(event.getTarget() instanceof TamableAnimal otherPet)) return;
        if (otherPet instanceof JeffEntity) return; // Interacting with a Jeff doesn't make Jeffs jealous

        // Only trigger for tamed animals
        if (!otherPet.m_21824_()) return;

        // Living Jeffs owned by the player nearby get jealous
        event.getLevel().m_6443_(JeffEntity.class, player.m_20191_().m_82400_(12),
                jeff -> jeff.m_6084_() && jeff.m_21830_(player)
        ).forEach(jeff -> jeff.makeJealous(player));
    }
}
