/*
 * A slow, floating healing bubble. Each step it drifts and rises, emits a particle chosen by its
 * variant, and heals the first injured friend of its owner within reach, then pops. The variant id
 * is kept in synced entity data; it is copied from a Jeff owner at construction and otherwise
 * stays 0. The owner is a plain field set only by the two-argument constructor, so a bubble built
 * from the type constructor never heals and pops only on timeout or on the f_19862_ or f_19863_
 * flags. pop spawns burst particles for the variant and removes the entity.
 */
package com.example.examplemod.entity.projectile;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.particle.ModParticles;

import java.util.List;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HealingBubbleProjectile extends Projectile implements GeoEntity {
  private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
  /**
   * Stays null for bubbles built through the type-only constructor; the healing search is skipped
   * while it is null.
   */
  private LivingEntity owner;
  /**
   * The variant id is stored in f_19804_ under this key. Ids 1 to 4 pick trail particles in
   * m_8119_; ids 1 to 4 and 6 pick pop particles; any other id uses the defaults.
   */
  private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(HealingBubbleProjectile.class, EntityDataSerializers.f_135028_);

  public HealingBubbleProjectile(EntityType<? extends Projectile> type, Level level) {
    super(type, level);
  }

  public HealingBubbleProjectile(Level level, LivingEntity owner) {
    super(ModEntities.HEALING_BUBBLE.get(), level);
    this.owner = owner;
    // Only a Jeff owner sets a variant; any other owner leaves the id at the 0 that m_8097_
    // registers.
    if (owner instanceof JeffEntity jeff) {
      this.setVariantId(jeff.getVariant().getId());
    }
  }

  public int getVariantId() {
    return this.f_19804_.m_135370_(DATA_VARIANT);
  }

  public void setVariantId(int id) {
    this.f_19804_.m_135381_(DATA_VARIANT, id);
  }

  @Override
  public void m_8119_() {
    super.m_8119_();

    // Slow drift with a slight upward float
    this.m_20256_(this.m_20184_().m_82490_(0.985D).m_82520_(0D, 0.003D, 0D));
    // The 0.985 scale and 0.003 lift give an upward speed that approaches 0.003 / 0.015 = 0.2 from
    // rest, and horizontal speed halves in about 46 steps. m_6478_ then moves the bubble by that
    // motion.
    this.m_6478_(MoverType.SELF, this.m_20184_());

    if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel sl) {
      // One particle per step, 0.2 above the position, with a spread of 0.08. Ids 1 to 4 pick
      // their own type, and every other id, 0 included, gets the default.
      switch (getVariantId()) {
      case 1 -> sl.m_8767_(ModParticles.SYMBIOTE_GOO_BLACK.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 1, 0.08, 0.08, 0.08, 0.01);
      case 2 -> sl.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 1, 0.08, 0.08, 0.08, 0.01);
      case 3 -> sl.m_8767_(ModParticles.FLOWER_PETAL_1.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 1, 0.08, 0.08, 0.08, 0.01);
      case 4 -> sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 1, 0.08, 0.08, 0.08, 0.01);
      default -> sl.m_8767_(ParticleTypes.f_123772_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 1, 0.08, 0.08, 0.08, 0.01);
      }
    }

    // Heal the first injured friendly entity nearby, then pop
    if (!this.m_9236_().f_46443_ && this.owner != null) {
      List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(1.2D));
      for (LivingEntity entity : entities) {
        // Friendly means the owner itself or, for a Jeff owner, an entity for which jeff.m_21830_
        // holds; with any other owner only the owner qualifies.
        boolean friendly = entity == this.owner || this.owner instanceof JeffEntity jeff && jeff.m_21830_(entity);
        if (!friendly) {
          continue;
        }
        // Entities at full health are skipped. The first injured friendly entity gets 6, plus the
        // Jeff owner's heal upgrade level, and the bubble pops, so at most one entity is healed.
        if (entity.m_21223_() < entity.m_21233_()) {
          // A heal upgrade level of 3 restores 9; an owner that is not a Jeff restores 6.
          entity.m_5634_(6.0F + (this.owner instanceof JeffEntity jeff ? jeff.getHealUpgradeLevel() : 0));
          pop();
          // Returning here skips the lifetime check below, because pop has already removed the
          // bubble.
          return;
        }
      }
    }

    // Without a heal the bubble lasts until f_19797_ passes 80, or until f_19862_ or f_19863_ is
    // set.
    if (this.f_19797_ > 80 || this.f_19862_ || this.f_19863_) {
      pop();
    }
  }

  /**
   * Particles are spawned only on a ServerLevel when f_46443_ is false, but m_146870_ runs
   * whichever side calls pop.
   */
  private void pop() {
    if (!this.m_9236_().f_46443_ && this.m_9236_() instanceof ServerLevel sl) {
      // Ids 2 and 3 and the default spawn two kinds of particle each, for example 18 plus 10 for
      // id 2. Id 4 uses an item particle built from Items.f_42620_.
      switch (getVariantId()) {
      case 1 -> sl.m_8767_(ModParticles.SYMBIOTE_GOO_BLACK.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 16, 0.35, 0.35, 0.35, 0.04);
      case 2 -> {
        sl.m_8767_(ModParticles.WETSAND_DROP.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 18, 0.35, 0.35, 0.35, 0.04);
        sl.m_8767_(ParticleTypes.f_123769_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 10, 0.35, 0.35, 0.35, 0.04);
      }
      case 3 -> {
        sl.m_8767_(ModParticles.FLOWER_PETAL_1.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 14, 0.45, 0.45, 0.45, 0.03);
        sl.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 5, 0.35, 0.35, 0.35, 0.02);
      }
      case 4 -> sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(Items.f_42620_)), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 12, 0.35, 0.35, 0.35, 0.05);
      case 6 -> sl.m_8767_(ModParticles.WORK_PAPER.get(), this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 16, 0.35, 0.35, 0.35, 0.04);
      default -> {
        sl.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 6, 0.35, 0.35, 0.35, 0.02);
        sl.m_8767_(ParticleTypes.f_123772_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 12, 0.4, 0.4, 0.4, 0.04);
      }
      }
    }
    this.m_146870_();
  }

  @Override
  protected void m_8097_() {
    // Registers the variant entry with 0, which getVariantId returns until setVariantId runs.
    this.f_19804_.m_135372_(DATA_VARIANT, 0);
  }

  /**
   * No controllers are added, so GeckoLib gets no animation for this entity.
   */
  @Override
  public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
  }

  @Override
  public AnimatableInstanceCache getAnimatableInstanceCache() {
    return cache;
  }
}
