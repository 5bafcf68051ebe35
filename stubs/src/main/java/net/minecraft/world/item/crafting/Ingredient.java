// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.level.ItemLike;

/**
 * Only stores items; no stack test.
 */
public class Ingredient {
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(List.of(items)); }
}
