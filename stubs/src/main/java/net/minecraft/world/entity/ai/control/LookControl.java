// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

// Turns the mob toward a point set this tick, by at most the given degrees per tick.
public class LookControl {
    private final Mob mob;
    private Vec3 wanted;
    private float yMaxRotSpeed;
    private float xMaxRotAngle;

    public LookControl(Mob mob) { this.mob = mob; }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wanted = new Vec3(x, y, z);
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
    }

    public void tick() {
        if (wanted == null) return;
        Vec3 d = wanted.m_82546_(mob.m_146892_());
        wanted = null;
        float yaw = (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_));
        float pitch = (float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)));
        // Sets body yaw; Minecraft's LookControl turns the head yaw instead.
        mob.m_146922_(turn(mob.m_146908_(), yaw, yMaxRotSpeed));
        mob.m_146926_(turn(mob.m_146909_(), pitch, xMaxRotAngle));
    }

    private static float turn(float from, float to, float max) {
        float delta = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
        return from + Math.max(-max, Math.min(max, delta));
    }
}
