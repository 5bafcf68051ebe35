// Stand-in for Minecraft, written for this project.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19600_ = register("strength", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19608_ = register("water_breathing", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19621_ = register("luck", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19593_ = register("dolphins_grace", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL);

    // Colours are left out: nothing here draws them.
    private static MobEffect register(String name, MobEffectCategory category) {
        // Vanilla builds speed, slowness, haste and strength with attribute modifiers; this plain
        // MobEffect has none, so those effects change no attribute here.
        MobEffect effect = new MobEffect(category, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
