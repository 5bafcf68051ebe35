// Stand-in for Minecraft, written for this project.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

// Resources of every pack on the classpath under one root: "assets" (client) or "data" (server).
public class ClasspathResourceManager implements ResourceManager {
    private final String root;
    private final ClassLoader loader;

    public ClasspathResourceManager(String root) {
        this.root = root;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        this.loader = context != null ? context : ClasspathResourceManager.class.getClassLoader();
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation id) {
        URL url = loader.getResource(root + "/" + id.m_135827_() + "/" + id.m_135815_());
        return Optional.ofNullable(url).map(Resource::new);
    }

    // Every <root>/<ns>/<directory>/**<suffix>, keyed "ns:name" with the directory and suffix removed.
    public Map<ResourceLocation, Resource> listResources(String directory, String suffix) {
        Map<ResourceLocation, Resource> found = new TreeMap<>();
        try {
            Enumeration<URL> roots = loader.getResources(root);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        addIfMatches(found, e.nextElement().getName(), directory, suffix);
                    }
                } else if (url.getProtocol().equals("file")) {
                    Path base = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve(root))) {
                        files.filter(Files::isRegularFile)
                                .forEach(f -> addIfMatches(found, base.relativize(f).toString().replace('\\', '/'), directory, suffix));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private void addIfMatches(Map<ResourceLocation, Resource> found, String entry, String directory, String suffix) {
        String[] parts = entry.split("/", 3);
        if (parts.length < 3 || !parts[0].equals(root) || !parts[2].startsWith(directory + "/") || !entry.endsWith(suffix)) return;
        String name = parts[2].substring(directory.length() + 1, parts[2].length() - suffix.length());
        URL url = loader.getResource(entry);
        if (url != null) found.putIfAbsent(new ResourceLocation(parts[1], name), new Resource(url));
    }
}
