// Stand-in for Minecraft, written for this project.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
}
