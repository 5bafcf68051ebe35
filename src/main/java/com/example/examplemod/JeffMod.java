/*
 * Entry point of the mod. The constructor runs once at load: it initialises GeckoLib, attaches
 * each deferred register to the mod event bus, sets up network messages, adds the common-setup
 * listener and registers this instance on the Forge bus. Registers attached here create their
 * entries only when the registry events fire later, so all of them must be attached before the
 * constructor returns. The two nested classes subscribe on the mod bus through annotations: one
 * supplies attributes for the living entity types, and the client-only one binds particle
 * providers and entity renderers to the registered types.
 */
package com.example.examplemod;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.client.AquaBurstRenderer;
import com.example.examplemod.client.AxleyRenderer;
import com.example.examplemod.client.HealingBubbleRenderer;
import com.example.examplemod.client.JeffRenderer;
import com.example.examplemod.client.SymbioteRenderer;
import com.example.examplemod.client.WaterSpiralRenderer;
import com.example.examplemod.client.WaterSplashRenderer;
import com.example.examplemod.client.particle.JeffParticle;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.SymbioteEntity;
import com.example.examplemod.item.ModCreativeTabs;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.menu.ModMenuTypes;
import com.example.examplemod.network.ModMessages;
import com.example.examplemod.particle.ModParticles;
import com.example.examplemod.sound.ModSounds;
import com.example.examplemod.worldgen.ModFeatures;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(JeffMod.MODID)
public class JeffMod {

    public static final String MODID = "jeffmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public JeffMod() {
        // Runs before any register is attached, so GeckoLib is ready before the models and
        // renderers that extend its classes are built.
        GeckoLib.initialize();
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register only records suppliers here; blocks, items and the rest are built when
        // Forge fires the matching registry event on this bus.
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModParticles.PARTICLES.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        // Takes no bus, so the message channel is set up directly during construction rather than
        // through an event.
        ModMessages.register();

        modEventBus.addListener(this::commonSetup);
        ModEffects.MOB_EFFECTS.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        // Registers onServerStarting below on the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);

    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    /**
     * Runs on the Forge bus, where the constructor registers this instance.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Registered on the mod bus on both sides, because the server also needs the entity
     * attributes.
     */
    @Mod.EventBusSubscriber(modid = JeffMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Forge needs an attribute set for each living entity type before it can spawn one;
            // only JEFF and SYMBIOTE get one here. The other registered types, such as the
            // projectiles, get none.
            event.put(ModEntities.JEFF.get(), JeffEntity.createAttributes().m_22265_());
            event.put(ModEntities.SYMBIOTE.get(), SymbioteEntity.createAttributes().m_22265_());
        }
    }

    /**
     * Dist.CLIENT keeps this class from loading on a dedicated server, so the renderer and
     * particle classes it names are never touched there.
     */
    @Mod.EventBusSubscriber(modid = JeffMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerParticles(RegisterParticleProvidersEvent event) {
            // All nine particle types share one provider class; each type still gets its own
            // sprite set, which comes from that particle type's own definition.
            event.registerSpriteSet(ModParticles.FLOWER_PETAL_1.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.FLOWER_PETAL_2.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.FLOWER_PETAL_3.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.SYMBIOTE_GOO_BLACK.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.SYMBIOTE_GOO_WHITE.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.WETSAND_CHUNK.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.WETSAND_DROP.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.WORK_PAPER.get(), JeffParticle.Provider::new);
            event.registerSpriteSet(ModParticles.WATER_SPLASH.get(), JeffParticle.Provider::new);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.JEFF.get(), JeffRenderer::new);
            event.registerEntityRenderer(ModEntities.AQUA_BURST.get(), AquaBurstRenderer::new);
            event.registerEntityRenderer(ModEntities.SYMBIOTE.get(), SymbioteRenderer::new);
            // Uses the vanilla thrown-item renderer, which draws the entity as a flat item sprite
            // instead of a GeckoLib model.
            event.registerEntityRenderer(ModEntities.SYMBIOTE_SPIT.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.HEALING_BUBBLE.get(), HealingBubbleRenderer::new);
            event.registerEntityRenderer(ModEntities.AXLEY.get(), AxleyRenderer::new);
            event.registerEntityRenderer(ModEntities.WATER_SPIRAL.get(), WaterSpiralRenderer::new);
            event.registerEntityRenderer(ModEntities.WATER_SPLASH.get(), WaterSplashRenderer::new);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
