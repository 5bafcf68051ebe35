package com.example.examplemod.client;

import com.example.examplemod.entity.WaterSpiralEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws water spiral entities through GeckoLib with WaterSpiralModel and sets the inherited
 * f_114477_ field to 0f, as WaterSplashRenderer does.
 */
public class WaterSpiralRenderer extends GeoEntityRenderer<WaterSpiralEntity> {
    public WaterSpiralRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WaterSpiralModel());
        this.f_114477_ = 0f;
    }
}
