/*
 * Returns fixed paths in the jeffmod namespace for the sunglasses geometry and texture, whatever
 * entity is passed in. The animation path points at the jeff animation file, not a
 * sunglasses-specific one.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JeffSunglassesModel extends GeoModel<JeffEntity> {

    @Override
    public ResourceLocation getModelResource(JeffEntity animatable) {
        return new ResourceLocation(
                "jeffmod",
                "geo/jeff_sunglasses.geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureResource(JeffEntity animatable) {
        return new ResourceLocation(
                "jeffmod",
                "textures/entity/jeff_sunglasses.png"
        );
    }

    @Override
    public ResourceLocation getAnimationResource(JeffEntity animatable) {
        return new ResourceLocation(
                "jeffmod",
                "animations/jeff.animation.json"
        );
    }
}
