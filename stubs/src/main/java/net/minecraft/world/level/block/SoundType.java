// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56745_ = new SoundType("wool", 1.0F, 1.0F);
    public static final SoundType f_56750_ = new SoundType("slime_block", 1.0F, 1.0F);
    public static final SoundType f_154654_ = new SoundType("amethyst", 1.0F, 1.0F);

    public final String name;
    public final float volume;
    public final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }
}
