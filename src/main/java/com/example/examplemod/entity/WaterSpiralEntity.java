/*
 * A motionless, short-lived GeckoLib entity. Each tick after super, it reapplies f_19794_ and
 * m_20242_(true) and calls m_20334_(0, 0, 0). The server removes it once f_19797_ exceeds 120. It
 * defines no synced data and saves nothing, and its single controller loops
 * "animation.water_spiral" for its whole life.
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

public class WaterSpiralEntity extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public WaterSpiralEntity(EntityType<? extends WaterSpiralEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    /**
     * These values are set again on every tick after super, so any change made to them in between
     * is overwritten.
     */
    public void m_8119_() {
        super.m_8119_();
        this.f_19794_ = true;
        this.m_20242_(true);
        this.m_20334_(0, 0, 0);
        // The comparison is strict, so removal happens when f_19797_ reaches 121.
        if (!this.m_9236_().f_46443_ && this.f_19797_ > 120) {
            this.m_146870_();
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "water_spiral_controller", 0, state ->
                state.setAndContinue(RawAnimation.begin().thenLoop("animation.water_spiral"))
        ));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * These overrides are empty, so no synced fields are defined and no tag data is read or
     * written.
     */
    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
}
