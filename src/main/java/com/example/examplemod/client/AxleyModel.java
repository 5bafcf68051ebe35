/*
 * GeckoLib model for Axley with fixed geometry and animation files, and a texture chosen by its
 * angry state.
 */
package com.example.examplemod.client;

import com.example.examplemod.JeffMod;
import com.example.examplemod.entity.AxleyEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AxleyModel extends GeoModel<AxleyEntity> {
    @Override
    public ResourceLocation getModelResource(AxleyEntity animatable) {
        return new ResourceLocation(JeffMod.MODID, "geo/axley.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AxleyEntity animatable) {
        // Checked on every texture lookup, so a change in isAngry() shows on the next frame
        // without any other update.
        if (animatable.isAngry()) {
            return new ResourceLocation(JeffMod.MODID, "textures/entity/axley_angry.png");
        }
        return new ResourceLocation(JeffMod.MODID, "textures/entity/axley.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AxleyEntity animatable) {
        return new ResourceLocation(JeffMod.MODID, "animations/axley.animation.json");
    }
}
