// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    // No item models are drawn, so nothing reads item properties and none are kept.
    public static void register(Item item, ResourceLocation name, ItemPropertyFunction function) {
    }
}
