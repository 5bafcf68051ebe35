// Stand-in for Minecraft, written for this project.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

// Nothing plays a sound instance (see SoundManager), so it keeps nothing.
public class SimpleSoundInstance implements SoundInstance {
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance();
    }
}
