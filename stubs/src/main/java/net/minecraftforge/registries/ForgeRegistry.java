// Stand-in for Forge, written for this project.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Entries by id in registration order; an id or a value registered twice is an error.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> registryKey) { this.registryKey = registryKey; }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return registryKey; }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key) || byValue.containsKey(value)) throw new IllegalStateException("Duplicate registration of " + key + " in " + registryKey.m_135782_());
        byKey.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    @Override
    public synchronized V getValue(ResourceLocation key) { return byKey.get(key); }

    @Override
    public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public synchronized Set<ResourceLocation> getKeys() { return new LinkedHashSet<>(byKey.keySet()); }

    @Override
    public synchronized Collection<V> getValues() { return new ArrayList<>(byKey.values()); }
}
