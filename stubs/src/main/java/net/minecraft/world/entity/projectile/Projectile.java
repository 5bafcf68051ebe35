// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) {
        this.cachedOwner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null) cachedOwner = m_9236_().getEntityByUuid(ownerUUID);
        return cachedOwner;
    }

    // Never its own owner.
    protected boolean m_5603_(Entity target) {
        // Unlike Minecraft, which lets a projectile hit its owner once it has left the owner's
        // box, this never does.
        return target != this && target.m_6084_() && target.m_6087_() && target != m_19749_();
    }

    // Aims along (x, y, z) at the given speed, spread by a little randomness.
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0075 * inaccuracy;
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * spread, f_19796_.m_188583_() * spread,
                f_19796_.m_188583_() * spread).m_82490_(velocity);
        m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
    }

    // Entity hits go to m_5790_.
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) { }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Writes only the owner, unlike Minecraft, which also stores LeftOwner and HasBeenShot.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
            cachedOwner = null;
        }
    }
}
