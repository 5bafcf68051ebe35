// Stand-in for Minecraft, written for this project.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11713_ = register("item.book.page_turn");
    public static final Holder.Reference<SoundEvent> f_12490_ = registerHolder("ui.button.click");

    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = SoundEvent.m_262824_(id);
        ForgeRegistries.SOUND_EVENTS.register(id, sound);
        return sound;
    }

    private static Holder.Reference<SoundEvent> registerHolder(String name) {
        SoundEvent sound = register(name);
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256840_, sound.m_11660_()), sound);
    }
}
