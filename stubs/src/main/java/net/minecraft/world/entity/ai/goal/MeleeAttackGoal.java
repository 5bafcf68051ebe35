// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Walks to the target and hits it (Mob.m_7327_) when close; hits and start checks at most once a second.
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    private int lastCanUseCheck = -20;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.f_19797_ - lastCanUseCheck < 20) return false;
        lastCanUseCheck = mob.f_19797_;
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && (followingTargetEvenIfNotSeen || mob.m_142582_(target));
    }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() { mob.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        boolean inReach = mob.m_20191_().m_82400_(0.8).m_82381_(target.m_20191_());
        // Minecraft also re-paths every few ticks, depending on distance; here it re-paths only
        // once navigation is done.
        if (!inReach && mob.m_21573_().m_26571_()) mob.m_21573_().m_5624_(target, speedModifier);
        if (ticksUntilNextAttack > 0) ticksUntilNextAttack--;
        if (inReach && ticksUntilNextAttack == 0) {
            ticksUntilNextAttack = 20;
            // Minecraft swings the main-hand arm before this call; no swing happens here.
            mob.m_7327_(target);
        }
    }
}
