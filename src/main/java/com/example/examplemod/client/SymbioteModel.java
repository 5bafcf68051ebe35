/*
 * Points GeckoLib at the symbiote's geometry, texture and animation files in the jeffmod
 * namespace. Each method ignores its entity argument, so every symbiote shares these three files.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.SymbioteEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SymbioteModel extends GeoModel<SymbioteEntity> {
    @Override
    public ResourceLocation getModelResource(SymbioteEntity object) {
        return new ResourceLocation("jeffmod", "geo/symbiote.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SymbioteEntity object) {
        return new ResourceLocation("jeffmod", "textures/entity/symbiote.png");
    }

    @Override
    public ResourceLocation getAnimationResource(SymbioteEntity object) {
        return new ResourceLocation("jeffmod", "animations/symbiote.animation.json");
    }
}
