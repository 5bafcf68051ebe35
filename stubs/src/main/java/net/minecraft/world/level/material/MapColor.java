// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.material;

// Type and constants only: the stand-in draws no maps.
public final class MapColor {
    public static final MapColor f_283869_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
}
