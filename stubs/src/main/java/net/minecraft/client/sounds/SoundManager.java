// Stand-in for Minecraft, written for this project.
package net.minecraft.client.sounds;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.ALC;
import org.lwjgl.openal.ALC10;

// Keeps what it is asked to play (no mixing). Opens OpenAL's default device once, as vanilla's sound engine does (the mod plays music through it).
public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();

    public SoundManager() {
        long device = ALC10.alcOpenDevice((ByteBuffer) null);
        if (device == 0) return;
        long context = ALC10.alcCreateContext(device, (IntBuffer) null);
        ALC10.alcMakeContextCurrent(context);
        AL.createCapabilities(ALC.createCapabilities(device));
    }

    public void m_120367_(SoundInstance sound) { played.add(sound); }

    public List<SoundInstance> playedSounds() { return played; }
}
