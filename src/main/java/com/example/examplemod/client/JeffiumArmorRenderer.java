/*
 * Renders Jeffium armor items through one JeffiumArmorModel, created with each renderer instance.
 */
package com.example.examplemod.client;

import com.example.examplemod.item.custom.JeffiumArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class JeffiumArmorRenderer extends GeoArmorRenderer<JeffiumArmorItem> {

    public JeffiumArmorRenderer() {
        super(new JeffiumArmorModel());
    }
}
