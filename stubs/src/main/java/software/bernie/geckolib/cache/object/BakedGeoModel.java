// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.cache.object;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class BakedGeoModel {
    private final ResourceLocation location;
    private final List<GeoBone> bones;
    private final boolean missing;

    public BakedGeoModel(ResourceLocation location, List<GeoBone> bones, boolean missing) {
        this.location = location;
        this.bones = List.copyOf(bones);
        this.missing = missing;
    }

    // Every bone of the geometry, parents before children, as the file lists them.
    public List<GeoBone> getBones() {
        return bones;
    }

    @Override
    public String toString() {
        return location + (missing ? " (missing)" : "");
    }
}
