// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

// About twice a second, targets the nearest living entity of a class in follow range (and sight, if asked).
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    private double followDistance() { return mob.m_21133_(Attributes.f_22277_); }

    private boolean canTarget(LivingEntity e) {
        // Creative and spectator players are not excluded here, unlike Minecraft's targeting
        // conditions.
        return e != null && e != mob && e.m_6084_() && e.m_9236_() == mob.m_9236_()
                && mob.m_20280_(e) <= followDistance() * followDistance() && (!mustSee || mob.m_142582_(e));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(10) != 0) return false;
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(followDistance()), this::canTarget)
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    @Override
    public boolean m_8045_() { return canTarget(mob.m_5448_() != null ? mob.m_5448_() : target); }

    @Override
    public void m_8056_() { mob.m_6710_(target); }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
        target = null;
    }
}
