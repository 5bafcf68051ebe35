// Stand-in for Minecraft, written for this project.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

// Map of Java values (booleans as bytes); missing keys read 0/false/""/an empty tag.
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    public boolean m_128456_() { return values.isEmpty(); }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public void m_128473_(String key) { values.remove(key); }

    /**
     * Returns the tag just put, unlike Minecraft, which returns the tag it replaced, or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }

    public void m_128405_(String key, int v) { values.put(key, v); }

    public void m_128356_(String key, long v) { values.put(key, v); }

    public void m_128350_(String key, float v) { values.put(key, v); }

    public void m_128347_(String key, double v) { values.put(key, v); }

    public void m_128359_(String key, String v) { values.put(key, v); }

    /**
     * Stored as a UUID object, not as the four-int array that Minecraft writes.
     */
    public void m_128362_(String key, UUID v) { values.put(key, v); }

    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }

    /**
     * A missing key gives null here, where Minecraft throws.
     */
    public UUID m_128342_(String key) { return (UUID) values.get(key); }

    private Number number(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }

    public int m_128451_(String key) { return number(key).intValue(); }

    public long m_128454_(String key) { return number(key).longValue(); }

    public float m_128457_(String key) { return number(key).floatValue(); }

    public double m_128459_(String key) { return number(key).doubleValue(); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag other && values.equals(other.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
