// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private record Entry(int priority, Goal goal) { }

    private final List<Entry> entries = new ArrayList<>();
    private final Set<Entry> running = new HashSet<>();
    private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(Entry::priority));
    }

    // Stops goals that may not go on, starts goals whose flags are free or held by a lower priority, ticks the rest.
    public void tick() {
        for (Entry e : entries) {
            if (running.contains(e) && !e.goal.m_8045_()) stop(e);
        }
        for (Entry e : entries) {
            if (running.contains(e) || !canTakeFlags(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag flag : e.goal.m_7684_()) {
                Entry holder = lockedFlags.get(flag);
                // Evicts the holder without checking isInterruptable, which Minecraft's selector
                // does.
                if (holder != null) stop(holder);
                lockedFlags.put(flag, e);
            }
            running.add(e);
            e.goal.m_8056_();
        }
        for (Entry e : new ArrayList<>(entries)) {
            if (running.contains(e)) e.goal.m_8037_();
        }
    }

    private boolean canTakeFlags(Entry e) {
        for (Goal.Flag flag : e.goal.m_7684_()) {
            Entry holder = lockedFlags.get(flag);
            if (holder != null && holder.priority <= e.priority) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        running.remove(e);
        e.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == e);
    }
}
