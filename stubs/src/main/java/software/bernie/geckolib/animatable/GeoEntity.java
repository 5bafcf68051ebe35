// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().triggerAnimation(controllerName, animName);
        // On the server GeckoLib sends the trigger to the client, whose copy of the entity plays it.
        if (this instanceof Entity entity && !entity.m_9236_().f_46443_) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null && level.m_6815_(entity.m_19879_()) instanceof GeoEntity copy && copy != this) {
                copy.getAnimatableInstanceCache().triggerAnimation(controllerName, animName);
            }
        }
    }
}
