// Stand-in for Minecraft, written for this project.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// One instance per (registry, id); membership is kept by the tagged objects' owners.
public final class TagKey<T> {
    private static final Map<String, TagKey<?>> KEYS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) KEYS.computeIfAbsent(registry.m_135782_() + " / " + location, name -> new TagKey<>());
    }
}
