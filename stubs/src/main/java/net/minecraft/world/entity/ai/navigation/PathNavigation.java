// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

// Walks straight toward its goal (no path finding), jumping when it bumps into a block.
public class PathNavigation {
    private final Mob mob;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speed;
        return true;
    }

    /**
     * Always returns true; Minecraft's navigation returns false when it finds no path.
     */
    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = entity.m_20182_();
        this.speedModifier = speed;
        return true;
    }

    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    public boolean m_26571_() { return targetPos == null; }

    // Blocks per tick: movement speed x speed modifier.
    public void tick() {
        if (targetPos == null) return;
        if (targetEntity != null) {
            if (!targetEntity.m_6084_() || targetEntity.m_9236_() != mob.m_9236_()) {
                m_26573_();
                return;
            }
            targetPos = targetEntity.m_20182_();
        }
        double dx = targetPos.f_82479_ - mob.m_20185_();
        double dz = targetPos.f_82481_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double reach = targetEntity == null ? 0.5 : (mob.m_20205_() + targetEntity.m_20205_()) / 2.0 + 0.3;
        if (distance <= reach) {
            m_26573_();
            return;
        }
        double speed = Math.min(distance - reach + 0.05, mob.m_21133_(Attributes.f_22279_) * speedModifier);
        Vec3 v = mob.m_20184_();
        // Sets velocity directly; Minecraft hands the next path node to the move control.
        mob.m_20334_(dx / distance * speed, v.f_82480_, dz / distance * speed);
        mob.m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        if (mob.f_19862_ && mob.m_20096_()) mob.m_20334_(dx / distance * speed, 0.42, dz / distance * speed);
    }
}
