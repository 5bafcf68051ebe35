// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    /**
     * These caches are never cleared here, so a resource reload keeps the old entries; GeckoLib's
     * own model cache is rebuilt on each resource reload.
     */
    private static final Map<ResourceLocation, BakedGeoModel> BAKED_MODELS = new HashMap<>();
    private static final Map<ResourceLocation, Map<String, Double>> CLIP_LENGTHS = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    // Bones from minecraft:geometry[0].bones of assets/<ns>/<path>; a missing file gives a model without bones.
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // Unlike this stub, GeckoLib's getBakedModel throws when no model is loaded for the
        // location, rather than handing back an empty one.
        return BAKED_MODELS.computeIfAbsent(location, key -> {
            JsonObject json = readJson(key);
            List<GeoBone> bones = new ArrayList<>();
            JsonObject geometry = json == null ? null : json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            if (geometry != null && geometry.has("bones")) {
                for (JsonElement bone : geometry.getAsJsonArray("bones")) {
                    bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
                }
            }
            return new BakedGeoModel(key, bones, json == null);
        });
    }

    // Clip lengths in ticks from each clip's "animation_length" (seconds); a clip without one takes no time.
    public Map<String, Double> getAnimationLengths(ResourceLocation location) {
        return CLIP_LENGTHS.computeIfAbsent(location, key -> {
            Map<String, Double> lengths = new HashMap<>();
            JsonObject json = readJson(key);
            if (json != null && json.has("animations")) {
                json.getAsJsonObject("animations").entrySet().forEach(clip -> {
                    JsonElement length = clip.getValue().getAsJsonObject().get("animation_length");
                    lengths.put(clip.getKey(), length == null ? 0.0 : length.getAsDouble() * 20.0);
                });
            }
            return lengths;
        });
    }

    public static boolean resourceExists(ResourceLocation location) {
        return Minecraft.m_91087_().m_91098_().m_213713_(location).isPresent();
    }

    private static JsonObject readJson(ResourceLocation location) {
        return Minecraft.m_91087_().m_91098_().m_213713_(location)
                .map(resource -> JsonParser.parseString(resource.readString()).getAsJsonObject()).orElse(null);
    }
}
