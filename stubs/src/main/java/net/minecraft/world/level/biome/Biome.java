// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.biome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

// Only what worldgen needs: the placed feature ids, in generation-step order.
public record Biome(List<ResourceLocation> placedFeatures) {
    // Reads data/<ns>/worldgen/biome/<path>.json; a biome with no file (e.g. minecraft:plains) has no features.
    public static Biome load(ResourceManager data, ResourceLocation id) {
        List<ResourceLocation> features = new ArrayList<>();
        Optional<Resource> file = data.m_213713_(new ResourceLocation(id.m_135827_(), "worldgen/biome/" + id.m_135815_() + ".json"));
        if (file.isPresent()) {
            JsonObject json = JsonParser.parseString(file.get().readString()).getAsJsonObject();
            for (JsonElement step : json.getAsJsonArray("features")) {
                for (JsonElement feature : step.getAsJsonArray()) features.add(new ResourceLocation(feature.getAsString()));
            }
        }
        return new Biome(features);
    }
}
