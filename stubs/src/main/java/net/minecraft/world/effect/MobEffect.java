// Stand-in for Minecraft, written for this project.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    // Of the vanilla effects the stand-in offers, only regeneration acts per tick.
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_ && entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (this != MobEffects.f_19605_) return false;
        int interval = 50 >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}
