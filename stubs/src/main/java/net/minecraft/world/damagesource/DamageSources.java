// Stand-in for Minecraft, written for this project.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Every call makes a new source; Minecraft reuses one each for generic, magic and drown.
 */
public class DamageSources {
    public DamageSource m_269341_() { return new DamageSource(DamageTypes.GENERIC, null, null); }

    public DamageSource m_269425_() { return new DamageSource(DamageTypes.MAGIC, null, null); }

    public DamageSource m_269063_() { return new DamageSource(DamageTypes.DROWN, null, null); }

    public DamageSource m_269075_(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player, player); }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(DamageTypes.MOB_ATTACK, mob, mob); }

    public DamageSource m_269299_(Entity projectile, @Nullable LivingEntity owner) { return new DamageSource(DamageTypes.MOB_PROJECTILE, projectile, owner); }
}
