// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.core.animation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final AnimationController<T> controller;

    public AnimationState(T animatable, AnimationController<T> controller) {
        this.animatable = animatable;
        this.controller = controller;
    }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }

    // Moving means a horizontal delta movement, as walking gives.
    public boolean isMoving() {
        if (!(animatable instanceof Entity entity)) {
            return false;
        }
        Vec3 motion = entity.m_20184_();
        // GeckoLib instead takes moving from the limb swing amount that its renderer passes in.
        return motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > 1.0E-6;
    }
}
