/*
 * Registers the mod's one world-generation feature, a tree placer that takes no configuration,
 * through a Forge deferred register in the "jeffmod" namespace.
 */
package com.example.examplemod.worldgen;

import com.example.examplemod.worldgen.feature.SymbioteTreeFeature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.f_256833_, "jeffmod");

    /**
     * The supplier builds the feature with the no-configuration codec, so feature data that points
     * to jeffmod:symbiote_tree carries no settings.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> SYMBIOTE_TREE =
            FEATURES.register("symbiote_tree",
                    () -> new SymbioteTreeFeature(NoneFeatureConfiguration.f_67815_));
}
