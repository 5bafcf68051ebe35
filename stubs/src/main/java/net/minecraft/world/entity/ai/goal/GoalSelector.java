// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        int at = 0;
        while (at < entries.size() && entries.get(at).priority <= priority) at++;
        entries.add(at, new Entry(priority, goal));
    }

    // Stops goals that may not continue, starts usable goals whose flags are free or held by an
    // interruptible goal of a lower priority (higher number), then ticks every running goal.
    public void tick() {
        for (Entry e : entries) {
            if (e.running && !e.goal.m_8045_()) stop(e);
        }
        for (Entry e : entries) {
            if (e.running || !canTakeFlags(e) || !e.goal.m_8036_()) continue;
            for (Goal.Flag flag : e.goal.m_7684_()) {
                Entry holder = lockedFlags.get(flag);
                if (holder != null) stop(holder);
                lockedFlags.put(flag, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running) e.goal.m_8037_();
        }
    }

    private boolean canTakeFlags(Entry e) {
        for (Goal.Flag flag : e.goal.m_7684_()) {
            Entry holder = lockedFlags.get(flag);
            if (holder != null && (holder.priority <= e.priority || !holder.goal.m_6767_())) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == e);
    }
}
