// Stand-in for Minecraft, written for this project.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

// The criteria one player was awarded, kept per advancement.
public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> awarded = new HashMap<>();

    // True when the criterion exists and was not yet awarded, as vanilla answers.
    public boolean m_135988_(Advancement advancement, String criterion) {
        if (!advancement.getCriterionNames().contains(criterion)) return false;
        return awarded.computeIfAbsent(advancement.m_138327_(), id -> new LinkedHashSet<>()).add(criterion);
    }

    public Set<String> getAwardedCriteria(ResourceLocation advancement) {
        return Set.copyOf(awarded.getOrDefault(advancement, Set.of()));
    }
}
