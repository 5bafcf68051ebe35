// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.fluids.FluidType;

/**
 * Just empty and water, with default FluidTypes.
 */
public class Fluids {
    public static final Fluid f_76191_ = new Fluid(Set.of(), new FluidType(FluidType.Properties.create()));
    public static final Fluid f_76193_ = new Fluid(Set.of(FluidTags.f_13131_), new FluidType(FluidType.Properties.create()));
}
