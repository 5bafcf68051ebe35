// Stand-in for Minecraft, written for this project.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.Resource;

// Every data/<ns>/advancements/*.json on the classpath, with the names of its criteria.
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager(ClasspathResourceManager data) {
        for (Map.Entry<ResourceLocation, Resource> e : data.listResources("advancements", ".json").entrySet()) {
            JsonObject json = JsonParser.parseString(e.getValue().readString()).getAsJsonObject();
            JsonObject criteria = json.has("criteria") ? json.getAsJsonObject("criteria") : new JsonObject();
            advancements.put(e.getKey(), new Advancement(e.getKey(), new LinkedHashSet<>(criteria.keySet())));
        }
    }

    @Nullable
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
