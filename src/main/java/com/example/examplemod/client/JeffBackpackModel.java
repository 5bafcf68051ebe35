/*
 * Gives the backpack layer fixed jeffmod paths for geometry, texture and animation, whichever
 * JeffEntity is passed.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JeffBackpackModel extends GeoModel<JeffEntity> {
    @Override
    public ResourceLocation getModelResource(JeffEntity animatable) {
        return new ResourceLocation("jeffmod", "geo/jeff_backpack.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JeffEntity animatable) {
        return new ResourceLocation("jeffmod", "textures/entity/jeff_backpack.png");
    }

    @Override
    public ResourceLocation getAnimationResource(JeffEntity animatable) {
        // Points at the jeff animation file rather than a backpack-specific one.
        return new ResourceLocation("jeffmod", "animations/jeff.animation.json");
    }
}
