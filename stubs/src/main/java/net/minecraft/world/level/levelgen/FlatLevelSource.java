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
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

// The flat generator of a level: block layers stacked from the dimension type's min_y, one fixed biome,
// and whether the biome's features are placed (the flat settings' "features", false by default as in vanilla).
public class FlatLevelSource {
    private final List<BlockState> layers;
    private final int minY;
    private final int height;
    private final Holder<Biome> biome;
    private final boolean features;

    public FlatLevelSource(List<BlockState> layers, int minY, int height, Holder<Biome> biome, boolean features) {
        this.layers = layers;
        this.minY = minY;
        this.height = height;
        this.biome = biome;
        this.features = features;
    }

    public int minY() { return minY; }

    public int height() { return height; }

    public Holder<Biome> biome() { return biome; }

    public boolean placesFeatures() { return features; }

    public BlockState stateAt(int y) {
        int i = y - minY;
        return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.f_50016_.m_49966_();
    }

    // The plain superflat overworld: bedrock, dirt, dirt, grass from y -64, so the surface is y -60.
    public static FlatLevelSource overworld(ResourceManager data) {
        List<BlockState> layers = List.of(Blocks.BEDROCK.m_49966_(), Blocks.f_50493_.m_49966_(),
                Blocks.f_50493_.m_49966_(), Blocks.f_50440_.m_49966_());
        return new FlatLevelSource(layers, -64, 384, biome(data, new ResourceLocation("minecraft", "plains")), false);
    }

    // A datapack dimension (data/<ns>/dimension/<name>.json): its dimension type and its generator's settings.
    public static FlatLevelSource fromDimension(ResourceManager data, JsonObject dimension) {
        int minY = -64;
        int height = 384;
        JsonElement type = dimension.get("type");
        JsonObject typeJson = type != null && type.isJsonObject() ? type.getAsJsonObject() : null;
        if (type != null && type.isJsonPrimitive()) {
            ResourceLocation id = new ResourceLocation(type.getAsString());
            Resource file = data.m_213713_(new ResourceLocation(id.m_135827_(), "dimension_type/" + id.m_135815_() + ".json")).orElse(null);
            if (file != null) typeJson = JsonParser.parseString(file.readString()).getAsJsonObject();
            else if (id.m_135815_().equals("the_nether") || id.m_135815_().equals("the_end")) { minY = 0; height = 256; }
        }
        if (typeJson != null) {
            minY = typeJson.has("min_y") ? typeJson.get("min_y").getAsInt() : minY;
            height = typeJson.has("height") ? typeJson.get("height").getAsInt() : height;
        }
        JsonObject generator = dimension.getAsJsonObject("generator");
        JsonObject settings = generator.has("settings") && generator.get("settings").isJsonObject() ? generator.getAsJsonObject("settings") : new JsonObject();
        List<BlockState> layers = new ArrayList<>();
        if (generator.get("type").getAsString().equals("minecraft:flat") && settings.has("layers")) {
            for (JsonElement e : settings.getAsJsonArray("layers")) {
                JsonObject layer = e.getAsJsonObject();
                ResourceLocation blockId = new ResourceLocation(layer.get("block").getAsString());
                Block block = ForgeRegistries.BLOCKS.getValue(blockId);
                if (block == null) throw new IllegalStateException("Unknown block in flat layers: " + blockId);
                for (int i = 0; i < layer.get("height").getAsInt(); i++) layers.add(block.m_49966_());
            }
        }
        String biomeId = "minecraft:plains";
        if (settings.has("biome")) biomeId = settings.get("biome").getAsString();
        else if (generator.has("biome_source") && generator.getAsJsonObject("biome_source").has("biome")) {
            biomeId = generator.getAsJsonObject("biome_source").get("biome").getAsString();
        }
        boolean features = settings.has("features") && settings.get("features").getAsBoolean();
        return new FlatLevelSource(layers, minY, height, biome(data, new ResourceLocation(biomeId)), features);
    }

    private static Holder<Biome> biome(ResourceManager data, ResourceLocation id) {
        return new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, id), Biome.load(data, id));
    }
}
