/*
 * Maps every Jeffium armor item to one fixed geometry, texture and animation file under the
 * jeffmod namespace. The item argument is never read, and each call builds a new ResourceLocation.
 */
package com.example.examplemod.client;

import com.example.examplemod.item.custom.JeffiumArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JeffiumArmorModel extends GeoModel<JeffiumArmorItem> {

    @Override
    public ResourceLocation getModelResource(JeffiumArmorItem animatable) {
        return new ResourceLocation(
                "jeffmod",
                "geo/jeffium_armor.geo.json"
        );
    }

    @Override
    public ResourceLocation getTextureResource(JeffiumArmorItem animatable) {
        return new ResourceLocation(
                "jeffmod",
                "textures/armor/jeffium_armor.png"
        );
    }

    @Override
    public ResourceLocation getAnimationResource(JeffiumArmorItem animatable) {
        return new ResourceLocation(
                "jeffmod",
                "animations/jeffium_armor.animation.json"
        );
    }
}
