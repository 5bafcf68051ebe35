// Stand-in for Minecraft, written for this project.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    // Last id per class; a class's ids follow its nearest superclass's, as in vanilla.
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, EntityDataAccessor<?>> keys = new TreeMap<>();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        Class<?> c = owner;
        while (c != null && !LAST_ID.containsKey(c)) c = c.getSuperclass();
        int id = c == null ? 0 : LAST_ID.get(c) + 1;
        LAST_ID.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    /**
     * A repeated id is overwritten here, where Minecraft throws on a duplicate id or on one above
     * 254.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        keys.put(key.m_135015_(), key);
        values.put(key.m_135015_(), value);
    }

    /**
     * An undefined key gives null here, where Minecraft fails.
     */
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.m_135015_()); }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(m_135370_(key), value)) {
            values.put(key.m_135015_(), value);
            entity.m_7350_(key);
        }
    }

    // Copies the other's values (by their serializers); each change calls the update hook.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyFrom(SynchedEntityData other) {
        other.keys.forEach((id, key) -> {
            Object value = ((EntityDataSerializer) key.m_135016_()).m_7020_(other.values.get(id));
            if (keys.containsKey(id) && !Objects.equals(values.get(id), value)) {
                values.put(id, value);
                entity.m_7350_(keys.get(id));
            }
        });
    }
}
