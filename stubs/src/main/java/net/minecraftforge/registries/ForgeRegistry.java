// Stand-in for Forge, written for this project.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

// Entries by id in registration order.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration of " + key);
        byValue.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    /**
     * An unknown id gives null, where Forge's defaulted registries, such as blocks, give their
     * default entry.
     */
    @Override
    public V getValue(ResourceLocation key) { return byKey.get(key); }

    @Override
    public ResourceLocation getKey(V value) { return byValue.get(value); }

    @Override
    public Set<ResourceLocation> getKeys() { return byKey.keySet(); }

    @Override
    public Collection<V> getValues() { return byKey.values(); }
}
