/*
 * Registers the mod's sound events through a Forge deferred register in the "jeffmod" namespace,
 * and keeps one static RegistryObject handle per sound for the rest of the mod to play. Each
 * handle is only filled once SOUND_EVENTS is attached to a mod event bus and the sound registry
 * fires. Until then, calling get() on a handle fails.
 */
package com.example.examplemod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    /**
     * Every entry added here gets the "jeffmod" namespace, so registering "jeff_bite" yields the
     * id jeffmod:jeff_bite. All the static fields below add their entries while this class is
     * initialised, which must happen before the registry event fires, because Forge refuses
     * additions after that.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jeffmod");

    /**
     * Registers a sound whose event location is built by prefixing "jeffmod:" to the name, so the
     * sound id and the registry id always match. The supplier is stored rather than run, so the
     * SoundEvent object is only created when the registry fires. Passing the same name twice makes
     * the deferred register reject the second registration.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        return SOUND_EVENTS.register(name,
                () -> SoundEvent.m_262824_(ResourceLocation.m_135820_("jeffmod:" + name)));
    }

    // Mob sounds
    public static final RegistryObject<SoundEvent> JEFF_IDLE          = registerSound("jeff_idle");
    public static final RegistryObject<SoundEvent> JEFF_HURT          = registerSound("jeff_hurt");
    public static final RegistryObject<SoundEvent> JEFF_DEATH         = registerSound("jeff_death");
    public static final RegistryObject<SoundEvent> JEFF_BITE          = registerSound("jeff_bite");
    public static final RegistryObject<SoundEvent> JEFF_IDLE_1        = registerSound("jeff_idle_1");
    public static final RegistryObject<SoundEvent> JEFF_PET           = registerSound("jeff_pet");
    public static final RegistryObject<SoundEvent> JEFF_AQUA_BURST    = registerSound("jeff_aqua_burst");
    public static final RegistryObject<SoundEvent> HEAL_BUBBLE_SPIT   = registerSound("heal_bubble_spit");
    public static final RegistryObject<SoundEvent> JEFF_AXLEY_ULTIMATE = registerSound("jeff_axley_ultimate");
    public static final RegistryObject<SoundEvent> ITS_JEFF_LOW       = registerSound("its_jeff_low");
    public static final RegistryObject<SoundEvent> ITS_JEFF_90        = registerSound("its_jeff_90");
    public static final RegistryObject<SoundEvent> ITS_JEFF_READY     = registerSound("its_jeff_ready");
    public static final RegistryObject<SoundEvent> ITS_JEFF_DIVE      = registerSound("its_jeff_dive");
    public static final RegistryObject<SoundEvent> ITS_JEFF_SWALLOW   = registerSound("its_jeff_swallow");
    public static final RegistryObject<SoundEvent> ITS_JEFF_SPIT      = registerSound("its_jeff_spit");
    public static final RegistryObject<SoundEvent> JEFF_SLEEP         = registerSound("jeff_sleep");
    public static final RegistryObject<SoundEvent> JEFF_SAD           = registerSound("jeff_sad");

    // MP4 songs
    public static final RegistryObject<SoundEvent> MP4_SONG_1 = registerSound("mp4_song_1");
    /**
     * Song entries go through the same helper, so their ids follow the same pattern, such as
     * jeffmod:mp4_song_2.
     */
    public static final RegistryObject<SoundEvent> MP4_SONG_2 = registerSound("mp4_song_2");
}
