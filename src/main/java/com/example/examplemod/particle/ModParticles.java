/*
 * Declares nine particle types in a jeffmod DeferredRegister: three flower petal variants, black
 * and white symbiote goo, work paper, a wet sand chunk and drop, and a water splash. Each is a
 * SimpleParticleType built with true, with no extra data. The objects resolve only once PARTICLES
 * has been attached to an event bus.
 */
package com.example.examplemod.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * Each registered name becomes the path of a jeffmod ID, for example jeffmod:flower_petal_2,
     * which is how the type is looked up by name.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jeffmod");

    /**
     * The three petals are separate, parameterless types rather than one type with data, so any
     * choice of variant comes from picking among these three objects.
     */
    public static final RegistryObject<SimpleParticleType> FLOWER_PETAL_1 =
            PARTICLES.register("flower_petal_1", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FLOWER_PETAL_2 =
            PARTICLES.register("flower_petal_2", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> FLOWER_PETAL_3 =
            PARTICLES.register("flower_petal_3", () -> new SimpleParticleType(true));

    /**
     * The two goo colours are also two separate types, with WORK_PAPER declared between them.
     * Their IDs come from the names, not from where they are declared.
     */
    public static final RegistryObject<SimpleParticleType> SYMBIOTE_GOO_BLACK =
            PARTICLES.register("symbiote_goo_black", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> WORK_PAPER =
            PARTICLES.register("work_paper", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> SYMBIOTE_GOO_WHITE =
            PARTICLES.register("symbiote_goo_white", () -> new SimpleParticleType(true));
    /**
     * The wet sand chunk and drop are likewise two independent types, each with its own ID.
     */
    public static final RegistryObject<SimpleParticleType> WETSAND_CHUNK =
            PARTICLES.register("wetsand_chunk", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WETSAND_DROP =
            PARTICLES.register("wetsand_drop", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> WATER_SPLASH =
            PARTICLES.register("water_splash", () -> new SimpleParticleType(true));
}
