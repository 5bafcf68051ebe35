/*
 * A homing projectile for a shooter. While it flies it steers each step toward a stored target and
 * draws a trail chosen by the shooter's variant. On impact it hits the living entities around it,
 * except the shooter and its owner, then removes itself. m_8119_ steers before calling the
 * superclass step, so that step uses the new motion, and the trail is drawn afterwards at the
 * updated position. Impact goes through m_6532_, which calls burst; burst works only when f_46443_
 * is false and ends with m_146870_. GeckoLib drives the model from the cache with one looping
 * "fly" animation.
 */
package com.example.examplemod.entity.projectile;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.particle.ModParticles;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AquaBurstProjectile extends ThrowableProjectile implements GeoEntity {
  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
  /**
   * Set only through setTarget. While it is null, or fails m_6084_, the projectile keeps its
   * thrown path with no steering.
   */
  private LivingEntity target;

  public AquaBurstProjectile(EntityType<? extends AquaBurstProjectile> type, Level level) {
    super(type, level);
  }

  public AquaBurstProjectile(Level level, LivingEntity shooter) {
    super(ModEntities.AQUA_BURST.get(), shooter, level);
  }

  @Override
  protected void m_8097_() {
  }

  @Override
  public void m_8119_() {
    // Home in on the target: blend current motion with a pull towards a point just below its eyes
    if (!this.m_9236_().f_46443_ && this.target != null && this.target.m_6084_()) {
      // The aim point is 0.2 below m_20188_ at the target's x and z, and direction is the unit
      // vector from this projectile toward it.
      Vec3 targetPos = new Vec3(this.target.m_20185_(), this.target.m_20188_() - 0.2, this.target.m_20189_());
      Vec3 direction = targetPos.m_82546_(this.m_20182_()).m_82541_();
      // Keeps 75% of the current motion and adds 0.35 along the aim direction. For example, motion
      // (1, 0, 0) with the target straight above becomes (0.75, 0.35, 0). If the motion already
      // points at the target, a length L becomes 0.75L + 0.35, which settles near 1.4 before the
      // superclass step acts on it.
      this.m_20256_(this.m_20184_().m_82490_(0.75).m_82549_(direction.m_82490_(0.35)));
    }

    super.m_8119_();

    if (this.m_9236_().f_46443_) {
      // Trail particles are spawned only when f_46443_ is true, the opposite condition to the
      // steering and to burst.
      addVariantTrailParticles();
    }
  }

  /**
   * Picks particle types and counts by the Jeff shooter's variant; with any other shooter, or
   * none, nothing is drawn.
   */
  private void addVariantTrailParticles() {
    Entity owner = this.m_19749_();
    if (!(owner instanceof JeffEntity jeff)) {
      return;
    }

    // Each pass of a loop spawns one particle per listed type at the current position, so per call
    // BUSINESS spawns 7, BLACK 16, GOLD 14 and FLOWER 18. The random spread factor is 0.16 for
    // paper, 0.18 and 0.12 for the two goo types, and 0.2 for petals.
    switch (jeff.getVariant()) {
      case BUSINESS -> {
        for (int i = 0; i < 7; i++) {
          this.m_9236_().m_7106_(ModParticles.WORK_PAPER.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.16,
              (this.f_19796_.m_188500_() - 0.5) * 0.16,
              (this.f_19796_.m_188500_() - 0.5) * 0.16);
        }
      }
      case BLACK -> {
        for (int i = 0; i < 8; i++) {
          this.m_9236_().m_7106_(ModParticles.SYMBIOTE_GOO_BLACK.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.18,
              (this.f_19796_.m_188500_() - 0.5) * 0.18,
              (this.f_19796_.m_188500_() - 0.5) * 0.18);
          this.m_9236_().m_7106_(ModParticles.SYMBIOTE_GOO_WHITE.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.12,
              (this.f_19796_.m_188500_() - 0.5) * 0.12,
              (this.f_19796_.m_188500_() - 0.5) * 0.12);
        }
      }
      case GOLD -> {
        for (int i = 0; i < 7; i++) {
          this.m_9236_().m_7106_(ModParticles.WETSAND_CHUNK.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.16,
              (this.f_19796_.m_188500_() - 0.5) * 0.16,
              (this.f_19796_.m_188500_() - 0.5) * 0.16);
          this.m_9236_().m_7106_(ModParticles.WETSAND_DROP.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.18,
              (this.f_19796_.m_188500_() - 0.5) * 0.18,
              (this.f_19796_.m_188500_() - 0.5) * 0.18);
        }
      }
      case FLOWER -> {
        for (int i = 0; i < 6; i++) {
          this.m_9236_().m_7106_(ModParticles.FLOWER_PETAL_1.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2);
          this.m_9236_().m_7106_(ModParticles.FLOWER_PETAL_2.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2);
          this.m_9236_().m_7106_(ModParticles.FLOWER_PETAL_3.get(),
              this.m_20185_(), this.m_20186_(), this.m_20189_(),
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2,
              (this.f_19796_.m_188500_() - 0.5) * 0.2);
        }
      }
      // Any other variant gets one pair of zero-velocity vanilla particles per call, with no
      // randomness.
      default -> {
        this.m_9236_().m_7106_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
      }
    }
  }

  @Override
  protected void m_5790_(EntityHitResult result) {
    // m_6532_ dispatches entity hits here and then bursts once itself, so no burst here.
    super.m_5790_(result);
  }

  @Override
  protected void m_6532_(HitResult result) {
    super.m_6532_(result);
    // burst is given null whether the hit was an entity or a block, so a struck entity is treated
    // like any other entity inside the box.
    burst(null);
  }

  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    // One controller with a transition time of 0 loops "fly" for as long as the entity exists.
    controllers.add(new AnimationController<>(this, "controller", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("fly"))));
  }

  public void setTarget(LivingEntity target) {
    this.target = target;
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return cache;
  }

  /**
   * Returns when f_46443_ is true, so damage, knock-up and the particle burst happen only on the
   * side where the level can be a ServerLevel.
   */
  private void burst(Entity directHit) {
    if (this.m_9236_().f_46443_) {
      return;
    }

    double radius = 2.5D;
    AABB box = this.m_20191_().m_82400_(radius);
    List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, box);

    // The shooter is read again for every entity. For example, a Jeff shooter with aqua upgrade
    // level 2 deals 8 to each target, and a shooter that is not a Jeff deals 6.
    for (LivingEntity e : targets) {
      // Spare the shooter and, for tamed shooters, their owner
      if (e == this.m_19749_()) {
        continue;
      }
      if (this.m_19749_() instanceof TamableAnimal tame && tame.m_21830_(e)) {
        continue;
      }

      // Each entity in the box takes the same 6 damage, plus the Jeff owner's aqua upgrade level,
      // however far it is from the centre.
      e.m_6469_(this.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), 6.0F + (this.m_19749_() instanceof JeffEntity jeff ? jeff.getAquaUpgradeLevel() : 0));
      // Only the vertical motion component is replaced, with 0.6. The x and z components from
      // m_20184_ are kept, so each hit entity is thrown upward without losing its sideways motion.
      e.m_20334_(e.m_20184_().f_82479_, 0.6D, e.m_20184_().f_82481_);
    }

    if (this.m_9236_() instanceof ServerLevel sl) {
      // 20 and 10 particles spread by 0.5 on each axis mark the burst. They come after the damage
      // loop and before removal, at the same position used for the search box.
      sl.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 20, 0.5, 0.5, 0.5, 0.2);
      sl.m_8767_(ParticleTypes.f_123795_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.05);
    }

    this.m_146870_();
  }
}
