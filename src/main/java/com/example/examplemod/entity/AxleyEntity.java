/*
 * A stationary GeckoLib entity whose behaviour depends on three synced boolean flags in f_19804_.
 * While the placed-plushie flag is false, it keeps f_19794_ on and is removed server-side after 90
 * ticks. While the flag is true, a right-click toggles the angry flag, and any m_6469_ call drops
 * the plushie item and removes it. The placed and angry flags are saved to and read from the tag.
 * The recovery-visual flag only has a setter and getter. No animation controllers are added.
 */
package com.example.examplemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AxleyEntity extends Entity implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The accessors are created in declaration order for this class, and m_8097_ must define all
     * three before any getter or setter reads them through f_19804_.
     */
    private static final EntityDataAccessor<Boolean> DATA_PLACED_PLUSHIE =
            SynchedEntityData.m_135353_(AxleyEntity.class, EntityDataSerializers.f_135035_);

    private static final EntityDataAccessor<Boolean> DATA_ANGRY =
            SynchedEntityData.m_135353_(AxleyEntity.class, EntityDataSerializers.f_135035_);

    // 视觉状态
    private static final EntityDataAccessor<Boolean> DATA_RECOVERY_VISUAL =
            SynchedEntityData.m_135353_(AxleyEntity.class, EntityDataSerializers.f_135035_);

    public AxleyEntity(EntityType<? extends AxleyEntity> type, Level level) {
        super(type, level);
        this.m_20334_(0, 0, 0);
        // Only the starting value; m_8119_ rewrites f_19794_ on every tick from the placed-plushie
        // flag.
        this.f_19794_ = true; // 无碰撞
        this.m_20242_(true);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // 每 tick 清零速度，保持静止
        this.m_20334_(0.0D, 0.0D, 0.0D);
        this.m_20242_(true);

        // The condition is strict, so an unplaced instance is removed on the server once f_19797_
        // reaches 91. A placed one is never expired here.
        if (isPlacedPlushie()) {
            this.f_19794_ = false;
        } else {
            this.f_19794_ = true;

            // 存在一段时间后消失（毛绒）
            if (!this.m_9236_().f_46443_ && this.f_19797_ > 90) {
                this.m_146870_();
            }
        }
    }

    // 右键：切换愤怒状态
    @Override
    public net.minecraft.world.InteractionResult m_6096_(Player player, InteractionHand hand) {
        // The toggle happens only server-side and only for placed plushies, and the synced flag
        // carries the new value. SUCCESS is returned on both sides whether or not anything
        // changed.
        if (!this.m_9236_().f_46443_) {
            if (isPlacedPlushie()) {
                setAngry(!isAngry());
            }
        }
        return net.minecraft.world.InteractionResult.SUCCESS;
    }

    // 允许右键交互
    @Override
    public boolean m_6087_() {
        return true;
    }

    // 不可被推动
    @Override
    public boolean m_6094_() {
        return false;
    }

    // 摧毁：掉落毛绒
    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Any source and any amount trigger the drop for a placed plushie. Unplaced instances
        // ignore the call. True is returned in both cases, and super is never called.
        if (!this.m_9236_().f_46443_ && isPlacedPlushie()) {
            // JEFF_AXLEY_PLUSHIE is a RegistryObject, so get() needs item registration to have
            // completed.
            this.m_19998_(com.example.examplemod.item.ModItems.JEFF_AXLEY_PLUSHIE.get());
            this.m_146870_();
        }
        return true;
    }

    public boolean isPlacedPlushie() {
        return this.f_19804_.m_135370_(DATA_PLACED_PLUSHIE);
    }

    public void setPlacedPlushie(boolean placed) {
        this.f_19804_.m_135381_(DATA_PLACED_PLUSHIE, placed);
    }

    public boolean isAngry() {
        return this.f_19804_.m_135370_(DATA_ANGRY);
    }

    public void setAngry(boolean angry) {
        this.f_19804_.m_135381_(DATA_ANGRY, angry);
    }

    /**
     * Left empty, so this entity adds no animation controllers.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) { }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void m_8097_() {
        // All three default to false, so a fresh entity is an unplaced, calm plushie that m_8119_
        // will expire.
        this.f_19804_.m_135372_(DATA_PLACED_PLUSHIE, false);
        this.f_19804_.m_135372_(DATA_ANGRY, false);
        this.f_19804_.m_135372_(DATA_RECOVERY_VISUAL, false);
    }

    // 视觉状态的 setter/getter
    public void setRecoveryVisual(boolean v) {
        this.f_19804_.m_135381_(DATA_RECOVERY_VISUAL, v);
    }

    public boolean isRecoveryVisual() {
        return this.f_19804_.m_135370_(DATA_RECOVERY_VISUAL);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Only two keys are read. The recovery-visual flag is not stored, so after a reload it
        // holds the false default from m_8097_.
        setPlacedPlushie(tag.m_128471_("PlacedPlushie"));
        setAngry(tag.m_128471_("Angry"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // These keys must match the ones read in m_7378_.
        tag.m_128379_("PlacedPlushie", isPlacedPlushie());
        tag.m_128379_("Angry", isAngry());
    }
}
