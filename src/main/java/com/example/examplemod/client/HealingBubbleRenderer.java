/*
 * Renders healing bubble projectiles with GeckoLib, taking their resources from
 * HealingBubbleModel.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.projectile.HealingBubbleProjectile;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HealingBubbleRenderer extends GeoEntityRenderer<HealingBubbleProjectile> {
    public HealingBubbleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HealingBubbleModel());
        // Sets f_114477_ to zero after the super constructor has run, which replaces any value the
        // base renderer assigned.
        this.f_114477_ = 0f;
    }
}
