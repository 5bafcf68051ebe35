/*
 * A thrown glob that leaves one particle behind it per step. When it hits a living entity other
 * than its shooter, it damages it and applies two effects. On any impact it sends a 20-particle
 * splash and removes itself. Entity hits reach hit through m_5790_, and block hits reach it
 * through m_6532_. The item stack from m_7846_ serves the ItemSupplier interface.
 */
package com.example.examplemod.entity.projectile;

import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.particle.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SymbioteSpitProjectile extends ThrowableProjectile implements ItemSupplier {
  public SymbioteSpitProjectile(EntityType<? extends SymbioteSpitProjectile> type, Level level) {
    super(type, level);
  }

  public SymbioteSpitProjectile(Level level, LivingEntity shooter) {
    super(ModEntities.SYMBIOTE_SPIT.get(), shooter, level);
  }

  @Override
  public ItemStack m_7846_() {
    // Builds a new stack from Items.f_42498_ on every call.
    return new ItemStack(Items.f_42498_);
  }

  @Override
  protected void m_8097_() {
  }

  @Override
  public void m_8119_() {
    super.m_8119_();
    // Spawned with zero velocity at the current position, whichever side runs the step.
    this.m_9236_().m_7106_(ModParticles.SYMBIOTE_GOO_BLACK.get(), this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
  }

  @Override
  protected void m_5790_(EntityHitResult result) {
    super.m_5790_(result);
    // Passes the struck entity on so that hit can damage it and apply effects before the splash.
    hit(result.m_82443_());
  }

  @Override
  protected void m_6532_(HitResult result) {
    super.m_6532_(result);
    // An entity hit was already handled by m_5790_, so only a block hit is handled here.
    if (result.m_6662_() != HitResult.Type.ENTITY) hit(null);
  }

  private void hit(net.minecraft.world.entity.Entity directHit) {
    // Returns when f_46443_ is true; past this point the level is cast to ServerLevel for the
    // particles.
    if (this.m_9236_().f_46443_) {
      return;
    }

    // A direct hit on the shooter does no harm, and a block hit passes null, so both go straight
    // to the particles.
    if (directHit instanceof LivingEntity living && directHit != this.m_19749_()) {
      // Deals 4, then adds two effects lasting 100 ticks, the first at amplifier 1 and the second
      // at amplifier 0.
      living.m_6469_(this.m_269291_().m_269299_(this, (LivingEntity) this.m_19749_()), 4.0F);
      living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
      living.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
    }

    // Sent to the clients, where particles are drawn; a count of 0 gives each one exactly this motion.
    for (int i = 0; i < 20; i++) {
      ((ServerLevel) this.m_9236_()).m_8767_(ModParticles.SYMBIOTE_GOO_BLACK.get(),
          this.m_20185_(),
          this.m_20186_(),
          this.m_20189_(),
          0,
          (this.f_19796_.m_188500_() - 0.5) * 0.25D,
          (this.f_19796_.m_188500_() - 0.5) * 0.25D,
          (this.f_19796_.m_188500_() - 0.5) * 0.25D,
          1.0D);
    }

    // Removal follows every call that gets past the side check, whether the impact was an entity
    // or a block.
    this.m_146870_();
  }
}
