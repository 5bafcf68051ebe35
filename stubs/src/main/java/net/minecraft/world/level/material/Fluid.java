// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraftforge.fluids.FluidType;

public class Fluid {
    private final Set<TagKey<Fluid>> tags;
    private final FluidType fluidType;
    private final FluidState defaultState = new FluidState(this);

    public Fluid(Set<TagKey<Fluid>> tags, FluidType fluidType) {
        this.tags = tags;
        this.fluidType = fluidType;
    }

    public FluidState m_76145_() { return defaultState; }

    /**
     * Tags are the constructor's set, not loaded tag files.
     */
    public boolean m_205067_(TagKey<Fluid> tag) { return tags.contains(tag); }

    public FluidType getFluidType() { return fluidType; }
}
