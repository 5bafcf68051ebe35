// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

// Walks to the owner from startDistance to stopDistance; teleports to the owner from 12 blocks away.
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal mob;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private LivingEntity owner;
    private int timeToRecalcPath;

    /**
     * canFly is ignored here; Minecraft uses it to choose safe teleport spots.
     */
    public FollowOwnerGoal(TamableAnimal mob, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        owner = mob.m_269323_();
        return owner != null && owner.m_6084_() && !mob.m_21827_() && mob.m_20280_(owner) >= startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() {
        return owner.m_6084_() && !mob.m_21827_() && owner.m_9236_() == mob.m_9236_()
                && mob.m_20280_(owner) > stopDistance * stopDistance;
    }

    @Override
    public void m_8056_() { timeToRecalcPath = 0; }

    @Override
    public void m_8041_() {
        owner = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(owner, 10.0F, 40.0F);
        if (--timeToRecalcPath > 0) return;
        timeToRecalcPath = 10;
        if (mob.m_20280_(owner) >= 144.0) {
            mob.m_21573_().m_26573_();
            // Lands exactly on the owner; Minecraft tries random nearby safe spots.
            mob.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
        } else {
            mob.m_21573_().m_5624_(owner, speedModifier);
        }
    }
}
