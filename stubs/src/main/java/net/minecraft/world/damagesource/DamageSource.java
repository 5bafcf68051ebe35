// Stand-in for Minecraft, written for this project.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    @Nullable
    public Entity m_7640_() { return directEntity; }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }
}
