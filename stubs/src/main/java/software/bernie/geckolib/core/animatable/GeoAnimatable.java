// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.core.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    // Animation time in ticks: an entity's age; other animatables stand still.
    default double getTick(Object object) {
        return object instanceof Entity entity ? entity.f_19797_ : 0;
    }
}
