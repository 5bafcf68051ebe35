// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

// A level's flat generator: block layers from min_y up, one biome, and whether its features are placed.
public record FlatLevelSource(List<BlockState> layers, int minY, int height, Holder<Biome> biome, boolean placesFeatures) {
    public BlockState stateAt(int y) {
        int i = y - minY;
        // With the overworld layers, y -64 gives layers[0] and y -61 gives layers[3], while y -60
        // and anything under -64 give the fallback state.
        return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.f_50016_.m_49966_();
    }

    // The plain superflat overworld: bedrock, dirt, dirt, grass from y -64, so the surface is y -60.
    public static FlatLevelSource overworld(ResourceManager data) {
        List<BlockState> layers = List.of(Blocks.BEDROCK.m_49966_(), Blocks.f_50493_.m_49966_(),
                Blocks.f_50493_.m_49966_(), Blocks.f_50440_.m_49966_());
        return new FlatLevelSource(layers, -64, 384, biome(data, new ResourceLocation("minecraft", "plains")), false);
    }

    // A datapack dimension (data/<ns>/dimension/<name>.json): its dimension type's height and its flat settings.
    public static FlatLevelSource fromDimension(ResourceManager data, JsonObject dimension) {
        ResourceLocation type = new ResourceLocation(dimension.get("type").getAsString());
        // A missing dimension_type file gives an empty object, so the defaults -64 and 384 apply.
        JsonObject typeJson = data.m_213713_(new ResourceLocation(type.m_135827_(), "dimension_type/" + type.m_135815_() + ".json"))
                .map(file -> JsonParser.parseString(file.readString()).getAsJsonObject()).orElseGet(JsonObject::new);
        int minY = typeJson.has("min_y") ? typeJson.get("min_y").getAsInt() : -64;
        int height = typeJson.has("height") ? typeJson.get("height").getAsInt() : 384;
        JsonObject settings = dimension.getAsJsonObject("generator").getAsJsonObject("settings");
        List<BlockState> layers = new ArrayList<>();
        for (JsonElement e : settings.getAsJsonArray("layers")) {
            JsonObject layer = e.getAsJsonObject();
            ResourceLocation blockId = new ResourceLocation(layer.get("block").getAsString());
            Block block = ForgeRegistries.BLOCKS.getValue(blockId);
            if (block == null) throw new IllegalStateException("Unknown block in flat layers: " + blockId);
            // Each entry adds its block height times, and a height of 0 adds none.
            for (int i = 0; i < layer.get("height").getAsInt(); i++) layers.add(block.m_49966_());
        }
        String biomeId = settings.has("biome") ? settings.get("biome").getAsString() : "minecraft:plains";
        boolean features = settings.has("features") && settings.get("features").getAsBoolean();
        return new FlatLevelSource(layers, minY, height, biome(data, new ResourceLocation(biomeId)), features);
    }

    private static Holder<Biome> biome(ResourceManager data, ResourceLocation id) {
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, id), Biome.load(data, id));
    }
}
