// Stand-in for Minecraft, written for this project.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;

// No sound device: records what it is asked to play.
public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    public void m_120367_(SoundInstance sound) { played.add(sound); }
    public List<SoundInstance> playedSounds() { return played; }
}
