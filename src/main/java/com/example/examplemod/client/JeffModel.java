/*
 * Chooses the GeckoLib geometry, texture and animation files for a Jeff entity. Geometry depends
 * on the variant: POTATO, RODRIGO and BUSINESS have their own files, and any other variant uses
 * the default. The texture comes from the variant's texture name, and all variants share one
 * animation file.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.JeffVariant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JeffModel extends GeoModel<JeffEntity> {

    @Override
    public ResourceLocation getModelResource(JeffEntity animatable) {
        if (animatable.getVariant() == JeffVariant.POTATO) {
            return new ResourceLocation("jeffmod", "geo/jeff_potato.geo.json");
        }

        if (animatable.getVariant() == JeffVariant.RODRIGO) {
            return new ResourceLocation("jeffmod", "geo/jeff_rodrigo.geo.json");
        }

        if (animatable.getVariant() == JeffVariant.BUSINESS) {
            return new ResourceLocation("jeffmod", "geo/jeff_work.geo.json");
        }

        return new ResourceLocation("jeffmod", "geo/jeff.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(JeffEntity animatable) {
        String textureName = animatable.getVariant().getTextureName();

        // A texture name N resolves to textures/entity/N.png, or to N_sleep.png while the entity
        // is recovering or command-sleeping, so each variant needs both files.
        if (animatable.isRecovering() || animatable.isCommandSleeping()) {
            textureName += "_sleep";
        }

        return new ResourceLocation("jeffmod", "textures/entity/" + textureName + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(JeffEntity animatable) {
        return new ResourceLocation("jeffmod", "animations/jeff.animation.json");
    }
}
