/*
 * A hostile GeckoLib mob that mixes melee with a delayed ranged spit. SymbioteSpitGoal decides
 * when to spit and calls startSpitAttack. That method stops navigation, faces the target, triggers
 * the attack animation and arms three counters. m_8119_ counts the counters down and calls
 * shootSpitAt when spitDelay hits zero, if the stored target is non-null and passes m_6084_.
 * spitCooldown is checked both by the goal's start test and by startSpitAttack, so spits are at
 * least 60 ticks apart. Damage of three listed types is tripled and all other damage is halved.
 */
package com.example.examplemod.entity;

import com.example.examplemod.entity.projectile.SymbioteSpitProjectile;

import java.util.EnumSet;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SymbioteEntity extends Monster implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ticks during which the movement controller returns STOP. It is set to 15 after a melee hit
     * and to 20 when a spit starts, and decremented once per m_8119_.
     */
    private int attackLockTick = 0;

    // 射击系统
    private int spitCooldown = 0;
    /**
     * spitCooldown blocks new spits for 60 ticks. spitDelay counts the 8 ticks between the wind-up
     * and the real shot, and spitTarget holds the target across that gap.
     */
    private int spitDelay = 0;
    private LivingEntity spitTarget = null;

    public SymbioteEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        // Overrides four attributes on the Monster defaults, with the values 30, 0.25, 20 and 4.
        return Monster.m_33035_()
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_, 30.0D)
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_, 0.25D)
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22277_, 20.0D)
                .m_22268_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, 4.0D);
    }

    /**
     * SymbioteSpitGoal claims MOVE and LOOK, so while it runs, goals needing those flags cannot
     * run alongside it. It comes before the melee goals, so a target 3 to 16 blocks away is spat
     * at even while a melee goal holds those flags.
     */
    @Override
    protected void m_8099_() {
        // ===== 平时 =====
        this.f_21345_.m_25352_(1, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.1D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // ===== 远程喷射 =====
        this.f_21345_.m_25352_(0, new SymbioteSpitGoal(this));
        this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.1D, true));

        // 仇恨
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // 特定伤害类型 → 3倍，其余减半
        if (source.m_276093_(DamageTypes.f_268468_) ||
                source.m_276093_(DamageTypes.f_268631_) ||
                source.m_276093_(DamageTypes.f_268546_)) {
            // Example: an amount of 4 from a listed type becomes 12 before super handles it; from
            // any other source it becomes 2.
            amount *= 3.0F;
        } else {
            amount *= 0.5F;
        }

        return super.m_6469_(source, amount);
    }

    // ===== 攻击锁 =====
    @Override
    public boolean m_7327_(net.minecraft.world.entity.Entity target) {
        // The lock and the animation start only when super reports a hit. A missed swing leaves
        // attackLockTick unchanged.
        boolean hit = super.m_7327_(target);
        if (hit) {
            this.attackLockTick = 15;
            this.triggerAnim("attack_controller", "attack");
        }
        return hit;
    }

    // ===== tick =====
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (attackLockTick > 0) {
            attackLockTick--;
        }

        if (spitCooldown > 0)
            spitCooldown--;

        // The shot fires on the decrement that takes spitDelay from 1 to 0. If the target is null
        // or fails m_6084_ by then, nothing fires and spitTarget keeps its reference until the
        // next spit overwrites it.
        if (spitDelay > 0) {
            spitDelay--;
            if (spitDelay == 0 && spitTarget != null && spitTarget.m_6084_()) {
                shootSpitAt(spitTarget);
                spitTarget = null;
            }
        }
    }

    // ===== 发动喷射攻击 =====
    private void startSpitAttack(LivingEntity target) {
        // Both guards return before any counter changes. The goal still resets its own attackDelay
        // to 40 after the call.
        if (this.m_9236_().f_46443_) return;
        if (spitCooldown > 0) return;

        // A lock of 20 outlasts the delay of 8, so the movement animation stays stopped through
        // the shot and for 12 ticks after it.
        attackLockTick = 20;
        spitDelay = 8;
        spitTarget = target;
        spitCooldown = 60;

        // 一开始就停下
        this.m_21573_().m_26573_();

        // 面向目标
        this.m_21563_().m_24960_(target, 30.0F, 30.0F);

        this.triggerAnim("attack_controller", "attack");
    }

    // ===== 真正发射 Java Projectile =====
    private void shootSpitAt(LivingEntity target) {
        if (!this.m_9236_().f_46443_) {
            SymbioteSpitProjectile proj = new SymbioteSpitProjectile(this.m_9236_(), this);

            // 从眼睛高度略下方出发
            Vec3 start = new Vec3(this.m_20185_(), this.m_20188_() - 0.1, this.m_20189_());
            // The aim point is 0.2 below the target's m_20188_ height, while the start is 0.1
            // below the mob's. For targets at the same height, the direction therefore tilts
            // slightly downward.
            Vec3 targetPos = new Vec3(
                    target.m_20185_(),
                    target.m_20188_() - 0.2,
                    target.m_20189_()
            );

            // The vector is normalized, so the spawn offset below is in blocks. Only x and z are
            // pushed 0.8 ahead, and y stays at the start height. For example, a target straight
            // along +X puts the spit about 0.8 blocks east.
            Vec3 direction = targetPos.m_82546_(start).m_82541_();

            // 把弹体沿方向往前推，避免贴脸
            proj.m_6034_(
                    this.m_20185_() + direction.f_82479_ * 0.8,
                    this.m_20188_() - 0.1,
                    this.m_20189_() + direction.f_82481_ * 0.8
            );

            // The unit direction is passed with 1.2 and 0.08 as the last two arguments. It points
            // at the target's current position, so a moving target is not led.
            proj.m_6686_(
                    direction.f_82479_,
                    direction.f_82480_,
                    direction.f_82481_,
                    1.2F,
                    0.08F
            );

            this.m_9236_().m_7967_(proj);
        }
    }

    // ===== 动画 =====
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller uses a 5-tick transition. It returns STOP while attackLockTick is
        // positive; otherwise it loops walk when moving and idle when still.
        controllers.add(new AnimationController<>(this, "movement_controller", 5,
                state -> {
                    if (attackLockTick > 0) return software.bernie.geckolib.core.object.PlayState.STOP;
                    if (state.isMoving()) {
                        return state.setAndContinue(RawAnimation.begin().thenLoop("walk"));
                    }
                    return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
                }));

        // The state handler always returns STOP, so this controller plays only through
        // triggerAnim. The controller and animation names must match the strings used in those
        // calls.
        controllers.add(new AnimationController<>(this, "attack_controller", 0,
                state -> software.bernie.geckolib.core.object.PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().thenPlay("attack")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ===== 喷射 Goal =====
    static class SymbioteSpitGoal extends Goal {
        private final SymbioteEntity mob;
        /**
         * Ticks the goal waits before its next startSpitAttack call: 10 on start and 40 after each
         * call.
         */
        private int attackDelay = 0;

        public SymbioteSpitGoal(SymbioteEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = mob.m_5448_();
            if (target == null || !target.m_6084_()) return false;
            if (mob.spitCooldown > 0) return false;

            // Example: a visible target at 10 blocks passes. At exactly 3 or 16 blocks it fails,
            // because both bounds are strict.
            double distance = mob.m_20270_(target);
            return distance > 3.0D && distance < 16.0D && mob.m_142582_(target);
        }

        /**
         * Each start waits 10 m_8037_ calls before the first spit.
         */
        @Override
        public void m_8056_() {
            // 锁住移动 + 起手预备
            attackDelay = 10;

            // 直接让导航层面也停住
            mob.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = mob.m_5448_();
            if (target == null) return;

            // 始终站定面向玩家
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            // Navigation is stopped on every tick, not just in m_8056_, so any path started
            // meanwhile is cancelled while this goal runs.
            mob.m_21573_().m_26573_();

            if (attackDelay > 0) {
                attackDelay--;
                return;
            }

            // This may return without spitting if spitCooldown is still positive; attackDelay is
            // reset to 40 either way.
            mob.startSpitAttack(target);
            attackDelay = 40;
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // These pieces are added on top of whatever super drops. The looting argument is not used
        // in the count.
        int amount = 1 + this.f_19796_.m_188503_(2);
        this.m_19983_(new net.minecraft.world.item.ItemStack(com.example.examplemod.item.ModItems.NEUTRALIZED_SYMBIOTE_PIECE.get(), amount));
    }

    @Override
    public boolean canDrownInFluidType(net.minecraftforge.fluids.FluidType type) {
        return false; // 永远不会淹死
    }
}
