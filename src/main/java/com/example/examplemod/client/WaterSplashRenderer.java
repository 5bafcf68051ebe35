package com.example.examplemod.client;

import com.example.examplemod.entity.WaterSplashEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws water splash entities through GeckoLib with WaterSplashModel and sets the inherited
 * f_114477_ field to 0f, as WaterSpiralRenderer does.
 */
public class WaterSplashRenderer extends GeoEntityRenderer<WaterSplashEntity> {
    public WaterSplashRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WaterSplashModel());
        this.f_114477_ = 0f;
    }
}
