/*
 * Holds the mob-effect deferred register for the "jeffmod" namespace and registers BleedingEffect
 * as "bleeding"; BLEEDING resolves only after MOB_EFFECTS is attached to the mod event bus and
 * registration has run.
 */
package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jeffmod");

    public static final RegistryObject<MobEffect> BLEEDING =
            MOB_EFFECTS.register("bleeding", BleedingEffect::new);
}
