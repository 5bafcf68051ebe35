/*
 * Registers a sprite-set particle provider for each of eight particle types when the client-side
 * mod-bus event fires, and every one is built by JeffParticle.Provider::new.
 */
package com.example.examplemod.client.particle;

import com.example.examplemod.particle.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the mod event bus, and Dist.CLIENT keeps this subscriber from being registered
 * outside the physical client.
 */
@Mod.EventBusSubscriber(
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ModParticleProviders {

    /**
     * Each call pairs a particle type, read through get() so it must already be registered by this
     * point, with a factory that receives that type's sprite set.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {

        event.registerSpriteSet(
                ModParticles.FLOWER_PETAL_1.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.FLOWER_PETAL_2.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.FLOWER_PETAL_3.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.SYMBIOTE_GOO_BLACK.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.SYMBIOTE_GOO_WHITE.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.WETSAND_CHUNK.get(),
                JeffParticle.Provider::new
        );

        event.registerSpriteSet(
                ModParticles.WETSAND_DROP.get(),
                JeffParticle.Provider::new
        );

        // A particle type added to ModParticles gets no provider until another registerSpriteSet
        // call is added here.
        event.registerSpriteSet(
                ModParticles.WORK_PAPER.get(),
                JeffParticle.Provider::new
        );
    }
}
