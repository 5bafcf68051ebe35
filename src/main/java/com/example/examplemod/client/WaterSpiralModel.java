/*
 * Points GeckoLib at the water spiral's geometry, texture and animation files under jeffmod. Each
 * method ignores its animatable argument, so every spiral entity resolves to these same three
 * paths.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.WaterSpiralEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WaterSpiralModel extends GeoModel<WaterSpiralEntity> {
    @Override
    public ResourceLocation getModelResource(WaterSpiralEntity animatable) {
        return new ResourceLocation("jeffmod", "geo/water_spiral.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WaterSpiralEntity animatable) {
        return new ResourceLocation("jeffmod", "textures/entity/water_spiral.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WaterSpiralEntity animatable) {
        return new ResourceLocation("jeffmod", "animations/water_spiral.animation.json");
    }
}
