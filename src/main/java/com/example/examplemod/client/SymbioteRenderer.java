package com.example.examplemod.client;

import com.example.examplemod.entity.SymbioteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws symbiote entities through GeckoLib with SymbioteModel as the model and sets the inherited
 * field f_114477_ to 0.35f.
 */
public class SymbioteRenderer extends GeoEntityRenderer<SymbioteEntity> {
    public SymbioteRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SymbioteModel());
        this.f_114477_ = 0.35f;
    }
}
