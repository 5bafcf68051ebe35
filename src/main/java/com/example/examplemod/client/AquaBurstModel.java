/*
 * GeckoLib model for the aqua burst projectile. Geometry and animation files are fixed, while the
 * texture follows the variant of the JeffEntity returned by m_19749_. Any other result, including
 * null since instanceof is false for it, uses the plain texture. New ResourceLocation objects are
 * built on every call.
 */
package com.example.examplemod.client;

import com.example.examplemod.JeffMod;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.projectile.AquaBurstProjectile;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AquaBurstModel extends GeoModel<AquaBurstProjectile> {
    
    @Override
    public ResourceLocation getModelResource(AquaBurstProjectile animatable) {
        return new ResourceLocation(JeffMod.MODID, "geo/aqua_burst.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AquaBurstProjectile animatable) {
        if (animatable.m_19749_() instanceof JeffEntity jeff) {
            // Maps each named variant to its own texture, e.g. GOLD gives aqua_burst_beach.png;
            // any variant not listed falls to the default texture.
            return switch (jeff.getVariant()) {
                case BLACK -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst_symbiote.png");
                case GOLD -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst_beach.png");
                case FLOWER -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst_flower.png");
                case RODRIGO -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst_rodrigo.png");
                case BUSINESS -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst_work.png");
                default -> new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst.png");
            };
        }
        return new ResourceLocation(JeffMod.MODID, "textures/entity/aqua_burst.png");
    }

    @Override
    public ResourceLocation getAnimationResource(AquaBurstProjectile animatable) {
        return new ResourceLocation(JeffMod.MODID, "animations/aqua_burst.animation.json");
    }
}
