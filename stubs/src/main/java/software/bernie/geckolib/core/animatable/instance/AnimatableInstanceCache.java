// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.core.animatable.instance;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    @Nullable
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    // The manager is made on first use, once the animatable is fully built, so its controllers are registered once.
    private Collection<AnimationController<?>> controllers() {
        if (manager == null) {
            manager = new AnimatableManager(animatable);
        }
        return manager.getAnimationControllers().values();
    }

    public void triggerAnimation(@Nullable String controllerName, String animName) {
        controllers().stream().filter(c -> controllerName == null || controllerName.equals(c.getName()))
                .forEach(c -> c.tryTriggerAnimation(animName));
    }

    // Runs every controller at the given time; clip lengths (ticks) come from the model's animation file.
    public void processAnimations(double tick, Map<String, Double> clipLengths) {
        controllers().forEach(c -> c.process(tick, clipLengths));
    }

    public String describeAnimations() {
        return controllers().stream().map(c -> c.getName() + "=" + (c.getCurrentAnimationName() == null ? "-"
                : c.getCurrentAnimationName())).collect(Collectors.joining(" "));
    }
}
