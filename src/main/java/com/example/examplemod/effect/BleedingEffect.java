/*
 * A harmful mob effect that, while its level's f_46443_ flag is false, passes a damage amount of 1
 * plus the amplifier to m_6469_, and reports ticking only for duration values divisible by 20.
 */
package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BleedingEffect extends MobEffect {

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000); // 深红色
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // 造成伤害
        if (!entity.m_9236_().f_46443_) {
            // Amplifier 0 gives 1.0 damage and amplifier 2 gives 3.0.
            entity.m_6469_(
                    entity.m_269291_().m_269425_(), // 使用正常伤害类型
                    1.0f + amplifier // 伤害随等级增加
            );
        }
    }

    /**
     * Example: a duration of 40 returns true and 39 returns false.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // 每20 tick (1秒) 触发一次
        return duration % 20 == 0;
    }
}
