// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block;

// Constants only: the stand-in plays no block sounds.
public class SoundType {
    public static final SoundType f_56745_ = new SoundType();
    public static final SoundType f_56750_ = new SoundType();
    public static final SoundType f_154654_ = new SoundType();
}
