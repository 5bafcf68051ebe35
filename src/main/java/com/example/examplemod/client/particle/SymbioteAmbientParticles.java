/*
 * On each client tick it checks that the two client fields are set and that the player's position
 * matches the id jeffmod:symbiote_wastes, then rolls a random chance and may spawn one black goo
 * particle in a box around the player; the only shared state is a static Random.
 */
package com.example.examplemod.client.particle;

import com.example.examplemod.particle.ModParticles;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class SymbioteAmbientParticles {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // END phase only, so the chance below applies once per client tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        // The lookup at the player's block position from m_20183_ is compared with the id through
        // m_203373_, and any other id ends the tick.
        if (!mc.f_91073_.m_204166_(mc.f_91074_.m_20183_())
                .m_203373_(ResourceLocation.m_135820_("jeffmod:symbiote_wastes"))) {
            return;
        }

        // ~15% chance per client tick near the player
        if (RANDOM.nextFloat() > 0.15f) {
            return;
        }

        // The horizontal offsets run from -6 up to just under +6 blocks, so nextDouble 0.25 gives
        // (0.25 - 0.5) * 12 = -3; spawnY gets 0 up to just under 3 added.
        double spawnX = mc.f_91074_.m_20185_() + (RANDOM.nextDouble() - 0.5D) * 12.0D;
        double spawnY = mc.f_91074_.m_20186_() + RANDOM.nextDouble() * 3.0D;
        double spawnZ = mc.f_91074_.m_20189_() + (RANDOM.nextDouble() - 0.5D) * 12.0D;

        mc.f_91073_.m_7106_(
                ModParticles.SYMBIOTE_GOO_BLACK.get(),
                spawnX,
                spawnY,
                spawnZ,
                0.0D,
                0.01D,
                0.0D
        );
    }
}
