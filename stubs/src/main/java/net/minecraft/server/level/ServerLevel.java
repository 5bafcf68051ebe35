// Stand-in for Minecraft, written for this project.
package net.minecraft.server.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level implements WorldGenLevel {
    public record PlacedFeature(ResourceLocation feature, BlockPos origin, boolean placed) { }

    private final MinecraftServer server;
    private final Set<Long> generatedChunks = new HashSet<>();
    private final List<PlacedFeature> placedFeatures = new ArrayList<>();

    // Creating the level generates the biome features of the 3x3 chunks round its spawn.
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, FlatLevelSource generator) {
        super(dimension, false, generator);
        this.server = server;
        BlockPos spawn = m_220360_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) onChunkUsed((spawn.m_123341_() >> 4) + dx, (spawn.m_123343_() >> 4) + dz);
        }
    }

    public MinecraftServer m_7654_() { return server; }

    @Override
    public ServerLevel m_6018_() { return this; }

    public StructureTemplateManager m_215082_() { return new StructureTemplateManager(); }

    public List<PlacedFeature> placedFeatures() { return placedFeatures; }

    // Recorded once; as the particle packet does, the client level mirroring this one spawns each particle spread.
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        recordedParticles().add(new RecordedParticle(type, x, y, z, count));
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        ParticleSink sink = client != null && client.serverLevel() == this ? client.particleSink : null;
        if (sink != null) {
            if (count == 0) sink.add(type, x, y, z, xd * speed, yd * speed, zd * speed);
            for (int i = 0; i < count; i++) {
                sink.add(type, x + f_46441_.m_188583_() * xd, y + f_46441_.m_188583_() * yd, z + f_46441_.m_188583_() * zd,
                        f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed);
            }
        }
        int near = 0;
        for (Player p : players()) if (p.m_20182_().m_82557_(new Vec3(x, y, z)) < 32 * 32) near++;
        return near;
    }

    // ---- worldgen: the biome's placed features, once per chunk, when the flat settings ask for features
    @Override
    protected void onChunkUsed(int chunkX, int chunkZ) {
        if (!generator().placesFeatures() || !generatedChunks.add(((long) chunkX << 32) ^ (chunkZ & 0xffffffffL))) return;
        for (ResourceLocation id : generator().biome().m_203334_().placedFeatures()) placeFeature(id, chunkX, chunkZ);
    }

    // Reads the count, rarity_filter, in_square and heightmap modifiers; features get NoneFeatureConfiguration.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void placeFeature(ResourceLocation placedId, int chunkX, int chunkZ) {
        JsonObject placed = readJson(placedId, "worldgen/placed_feature/");
        JsonObject configured = readJson(new ResourceLocation(placed.get("feature").getAsString()), "worldgen/configured_feature/");
        ResourceLocation typeId = new ResourceLocation(configured.get("type").getAsString());
        Feature feature = ForgeRegistries.FEATURES.getValue(typeId);
        if (feature == null) throw new IllegalStateException("Unknown feature type " + typeId + " in " + placedId);
        int count = 1;
        int chance = 1;
        boolean inSquare = false;
        boolean heightmap = false;
        for (JsonElement e : placed.getAsJsonArray("placement")) {
            JsonObject modifier = e.getAsJsonObject();
            switch (modifier.get("type").getAsString()) {
                case "minecraft:count" -> count = modifier.get("count").getAsInt();
                case "minecraft:rarity_filter" -> chance = modifier.get("chance").getAsInt();
                case "minecraft:in_square" -> inSquare = true;
                case "minecraft:heightmap" -> heightmap = true;
                default -> { }
            }
        }
        if (chance > 1 && f_46441_.m_188503_(chance) != 0) return;
        for (int i = 0; i < count; i++) {
            int x = chunkX * 16 + (inSquare ? f_46441_.m_188503_(16) : 0);
            int z = chunkZ * 16 + (inSquare ? f_46441_.m_188503_(16) : 0);
            BlockPos origin = new BlockPos(x, heightmap ? m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z) : 0, z);
            boolean ok = feature.m_142674_(new FeaturePlaceContext<>(this, f_46441_, origin, NoneFeatureConfiguration.f_67816_));
            placedFeatures.add(new PlacedFeature(typeId, origin, ok));
        }
    }

    private JsonObject readJson(ResourceLocation id, String directory) {
        ResourceLocation file = new ResourceLocation(id.m_135827_(), directory + id.m_135815_() + ".json");
        Resource resource = server.getDataResources().m_213713_(file).orElseThrow(() -> new IllegalStateException("Missing " + file));
        return JsonParser.parseString(resource.readString()).getAsJsonObject();
    }
}
