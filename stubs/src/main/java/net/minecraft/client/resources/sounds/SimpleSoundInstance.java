// Stand-in for Minecraft, written for this project.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

// Keeps the sound only: the stand-in mixes nothing, so pitch and volume have no effect.
public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;

    private SimpleSoundInstance(SoundEvent sound) { this.sound = sound; }

    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound);
    }

    public SoundEvent sound() { return sound; }
}
