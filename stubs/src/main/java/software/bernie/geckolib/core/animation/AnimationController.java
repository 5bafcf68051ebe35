// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    @Nullable
    private RawAnimation triggered;
    private boolean triggerPending;
    @Nullable
    private RawAnimation requested;
    @Nullable
    private RawAnimation current;
    private int stage;
    private double stageStart;

    // Transition ticks only blend poses, which the stand-in does not compute.
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerableAnimations.put(animName, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation != null) {
            triggered = animation;
            triggerPending = true;
        }
        return animation != null;
    }

    public void setAnimation(RawAnimation animation) {
        requested = animation;
    }

    @Nullable
    public String getCurrentAnimationName() {
        return current == null ? null : current.getAnimationStages().get(stage).name();
    }

    // A triggered animation starts at the next step and plays to its end before the handler runs again.
    public void process(double tick, Map<String, Double> clipLengths) {
        if (triggered != null) {
            if (triggerPending) {
                triggerPending = false;
                start(triggered, tick);
                return;
            }
            if (advance(tick, clipLengths)) {
                return;
            }
            triggered = null;
        }
        requested = null;
        if (stateHandler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP) {
            current = null;
        } else if (requested != null && !requested.equals(current)) {
            // The new animation starts at this very tick here; GeckoLib first blends over the
            // transition ticks, so its stage timing begins later.
            start(requested, tick);
        } else {
            advance(tick, clipLengths);
        }
    }

    private void start(RawAnimation animation, double tick) {
        current = animation.getAnimationStages().isEmpty() ? null : animation;
        stage = 0;
        stageStart = tick;
    }

    // Steps through play-once stages by their lengths; false once the last has ended (it stays shown).
    private boolean advance(double tick, Map<String, Double> clipLengths) {
        List<RawAnimation.Stage> stages = current == null ? List.of() : current.getAnimationStages();
        while (!stages.isEmpty() && !stages.get(stage).loop()) {
            double end = stageStart + clipLengths.getOrDefault(stages.get(stage).name(), 0.0);
            if (tick <= end) {
                return true;
            }
            if (stage + 1 == stages.size()) {
                return false;
            }
            stage++;
            stageStart = end;
        }
        return !stages.isEmpty();
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
