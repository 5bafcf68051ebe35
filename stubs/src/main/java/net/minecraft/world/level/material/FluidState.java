// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraftforge.fluids.FluidType;

/**
 * Holds no level or amount, unlike Minecraft.
 */
public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    public boolean m_205070_(TagKey<Fluid> tag) { return fluid.m_205067_(tag); }

    public FluidType getFluidType() { return fluid.getFluidType(); }
}
