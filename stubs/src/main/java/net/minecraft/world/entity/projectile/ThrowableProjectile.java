// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    // Looks for a hit along this tick's motion (calling m_6532_), then moves, slows and falls.
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = findHit();
        // Posts no ProjectileImpactEvent, unlike Forge, which lets listeners cancel the hit.
        if (hit != null) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        double drag = m_20069_() ? 0.8 : 0.99;
        m_20334_(v.f_82479_ * drag, v.f_82480_ * drag - (m_20068_() ? 0.0 : 0.03), v.f_82481_ * drag);
    }

    // Walks the motion in small steps; the first solid block or hittable entity met is the hit.
    private HitResult findHit() {
        Vec3 start = m_20182_();
        Vec3 v = m_20184_();
        AABB box = m_20191_();
        List<Entity> candidates = m_9236_().m_6443_(Entity.class, box.m_82369_(v).m_82400_(1.0), this::m_5603_);
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(v.m_82556_()) / 0.1));
        BlockPos previous = m_20183_();
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 point = start.m_82549_(v.m_82490_(t));
            AABB moved = box.m_82386_(v.f_82479_ * t, v.f_82480_ * t, v.f_82481_ * t);
            for (Entity entity : candidates) {
                if (entity.m_20191_().m_82400_(0.3).m_82381_(moved)) return new EntityHitResult(entity, point);
            }
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            // Checks whole-block solidity at sample points, unlike Minecraft, which clips the
            // motion against block collision shapes, so partial blocks and corners can be missed
            // or hit differently.
            if (!pos.equals(previous) && isSolid(pos)) return new BlockHitResult(point, faceHit(previous, pos, v), pos, false);
            previous = pos;
        }
        return null;
    }

    private static Direction faceHit(BlockPos from, BlockPos to, Vec3 v) {
        if (from.m_123342_() != to.m_123342_()) return v.f_82480_ < 0 ? Direction.UP : Direction.DOWN;
        if (from.m_123341_() != to.m_123341_()) return v.f_82479_ < 0 ? Direction.EAST : Direction.WEST;
        return v.f_82481_ < 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
