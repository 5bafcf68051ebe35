/*
 * A motionless, short-lived GeckoLib entity that plays "animation.water_splash" once through its
 * only controller. On every tick after super, it reapplies f_19794_ and m_20242_(true) and calls
 * m_20334_(0, 0, 0). The server removes it once f_19797_ exceeds 45. It keeps no synced or saved
 * data.
 */
package com.example.examplemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WaterSplashEntity extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WaterSplashEntity(EntityType<? extends WaterSplashEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_20334_(0, 0, 0);

        // The comparison is strict, so removal happens when f_19797_ reaches 46.
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 45) {
            this.m_146870_();
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // thenPlay runs the animation once rather than looping it, unlike the thenLoop used by
        // WaterSpiralEntity.
        controllers.add(new AnimationController<>(this, "water_splash_controller", 0, state ->
                state.setAndContinue(RawAnimation.begin().thenPlay("animation.water_splash"))
        ));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * No synced fields are defined, and the two tag methods below neither read nor write anything.
     */
    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}
}
