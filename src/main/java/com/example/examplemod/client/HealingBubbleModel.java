/*
 * Supplies GeckoLib with the jeffmod geometry, texture and animation files for the healing bubble
 * projectile. Geometry and animation are the same for every bubble, while the texture is chosen
 * per entity from its variant id.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.projectile.HealingBubbleProjectile;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HealingBubbleModel extends GeoModel<HealingBubbleProjectile> {
    @Override
    public ResourceLocation getModelResource(HealingBubbleProjectile animatable) {
        return new ResourceLocation("jeffmod", "geo/healing_bubble.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(HealingBubbleProjectile animatable) {
        // Variant ids 1 through 6 each pick a themed texture, and any other id, including 0 or a
        // negative value, falls back to the plain bubble. For example, id 4 gives
        // healing_bubble_potato.png and id 7 gives healing_bubble.png.
        String texture = switch (animatable.getVariantId()) {
            case 1 -> "textures/entity/healing_bubble_symbiote.png";
            case 2 -> "textures/entity/healing_bubble_beach.png";
            case 3 -> "textures/entity/healing_bubble_flower.png";
            case 4 -> "textures/entity/healing_bubble_potato.png";
            case 5 -> "textures/entity/healing_bubble_ferdinand.png";
            case 6 -> "textures/entity/healing_bubble_work.png";
            default -> "textures/entity/healing_bubble.png";
        };
        return new ResourceLocation("jeffmod", texture);
    }

    @Override
    public ResourceLocation getAnimationResource(HealingBubbleProjectile animatable) {
        return new ResourceLocation("jeffmod", "animations/healing_bubble.animation.json");
    }
}
