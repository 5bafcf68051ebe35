// Stand-in for Minecraft, written for this project.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// en_us texts from assets/<ns>/lang/en_us.json, each dotted part of a key tried as <ns>; a missing key reads as itself.
public final class Translations {
    private static final Map<String, String> TEXTS = new HashMap<>();
    private static final Set<String> LOADED = new HashSet<>();

    public static synchronized String get(String key) {
        if (!TEXTS.containsKey(key)) {
            for (String part : key.split("\\.")) load(part);
        }
        return TEXTS.getOrDefault(key, key);
    }

    private static void load(String namespace) {
        if (!LOADED.add(namespace)) return;
        try (InputStream in = Translations.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) {
            throw new IllegalStateException("Bad lang file of " + namespace, e);
        }
    }
}
