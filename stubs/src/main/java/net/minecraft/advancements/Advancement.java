// Stand-in for Minecraft, written for this project.
package net.minecraft.advancements;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

// An advancement: its id and the names of its criteria (all must be awarded).
public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = Set.copyOf(criteria);
    }

    public ResourceLocation m_138327_() { return id; }

    public Set<String> getCriterionNames() { return criteria; }
}
