// Stand-in for Forge, written for this project.
package net.minecraftforge.fluids;

// Only identity matters here (water or empty).
public class FluidType {
    public FluidType(Properties properties) {
    }

    public static final class Properties {
        public static Properties create() { return new Properties(); }
    }
}
