package com.example.examplemod.client;

import com.example.examplemod.entity.AxleyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AxleyRenderer extends GeoEntityRenderer<AxleyEntity> {
    public AxleyRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AxleyModel());
        // Set after super so it wins; a small shadow for the 0.7-wide plushie.
        this.f_114477_ = 0.3f;
    }
}
