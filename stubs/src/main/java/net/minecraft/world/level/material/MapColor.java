// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283869_ = new MapColor(17, 0x6699D8);
    public static final MapColor f_283927_ = new MapColor(29, 0x191919);

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
