// Stand-in for Minecraft, written for this project.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

// Resources of every pack on the classpath under one root: "assets" (client) or "data" (server).
public class ClasspathResourceManager implements ResourceManager {
    private final String root;
    private final ClassLoader loader;

    public ClasspathResourceManager(String root) {
        this.root = root;
        this.loader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation id) {
        URL url = loader.getResource(root + "/" + id.m_135827_() + "/" + id.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    }

    // Every <root>/<ns>/<directory>/**<suffix> in classpath folders, keyed ns:name.
    public Map<ResourceLocation, Resource> listResources(String directory, String suffix) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader.getResources(root))) {
                if (!url.getProtocol().equals("file")) continue;
                Path base = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                        String[] parts = base.relativize(file).toString().replace('\\', '/').split("/", 2);
                        if (parts.length < 2 || !parts[1].startsWith(directory + "/") || !parts[1].endsWith(suffix)) continue;
                        String name = parts[1].substring(directory.length() + 1, parts[1].length() - suffix.length());
                        found.putIfAbsent(new ResourceLocation(parts[0], name), new Resource(file.toUri().toURL()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
