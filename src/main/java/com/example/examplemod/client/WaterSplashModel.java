/*
 * Points GeckoLib at the water splash's geometry, texture and animation files under jeffmod. Each
 * method ignores its animatable argument, so every splash entity resolves to these same three
 * paths.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.WaterSplashEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WaterSplashModel extends GeoModel<WaterSplashEntity> {
    @Override
    public ResourceLocation getModelResource(WaterSplashEntity animatable) {
        return new ResourceLocation("jeffmod", "geo/water_splash.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(WaterSplashEntity animatable) {
        return new ResourceLocation("jeffmod", "textures/entity/water_splash.png");
    }

    @Override
    public ResourceLocation getAnimationResource(WaterSplashEntity animatable) {
        return new ResourceLocation("jeffmod", "animations/water_splash.animation.json");
    }
}
