// Stand-in for Forge, written for this project.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

// Loads the mods on the classpath as FML does for a single-player client (client-dist subscribers included).
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    // Vanilla holders whose constants register themselves at class init, as the game's bootstrap does.
    private static final List<String> VANILLA = List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.entity.ai.attributes.Attributes");
    private static final Map<String, Object> INSTANCES = new LinkedHashMap<>();
    private static final Map<String, IEventBus> BUSES = new LinkedHashMap<>();
    private static boolean loaded;

    // Finds each META-INF/mods.toml, constructs its @Mod classes, registers their subscribers and posts the registry events,
    // EntityAttributeCreationEvent (handed to DefaultAttributes) and FMLCommonSetupEvent. Once per JVM; later calls do nothing.
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (String holder : VANILLA) Class.forName(holder, true, loader);
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) loadModFile(toml, loader);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        MinecraftForge.EVENT_BUS.addListener(ServerStartingEvent.class, e -> ServerLifecycleHooks.setCurrentServer(e.getServer()));
        ForgeRegistries.allRegistries().forEach(registry -> postModBusEvent(new RegisterEvent(registry)));
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        postModBusEvent(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::register);
        postModBusEvent(new FMLCommonSetupEvent());
    }

    private static void loadModFile(URL toml, ClassLoader loader) throws IOException, ReflectiveOperationException {
        List<String> modIds = new ArrayList<>();
        String section = "";
        try (InputStream in = toml.openStream()) {
            for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\R")) {
                if (line.trim().startsWith("[")) section = line.trim();
                Matcher m = MOD_ID.matcher(line);
                if (section.equals("[[mods]]") && m.find()) modIds.add(m.group(1));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
        for (String modId : modIds) {
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            IEventBus modBus = new EventBus();
            BUSES.put(modId, modBus);
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
            INSTANCES.put(modId, modClass.getDeclaredConstructor().newInstance());
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
                if (!(sub.modid().isEmpty() ? modIds.get(0) : sub.modid()).equals(modId)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
    }

    // Names of the classes under the classpath root (directory or jar) holding the mods.toml.
    private static List<String> classNames(URL toml) throws IOException {
        List<String> paths = new ArrayList<>();
        try {
            String url = toml.toString();
            if (url.startsWith("jar:")) {
                try (JarFile jar = new JarFile(Path.of(new URL(url.substring(4, url.indexOf("!/"))).toURI()).toFile())) {
                    jar.stream().forEach(e -> paths.add(e.getName()));
                }
            } else {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.forEach(p -> paths.add(root.relativize(p).toString().replace('\\', '/')));
                }
            }
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        return paths.stream().filter(p -> p.endsWith(".class") && !p.endsWith("-info.class")).sorted()
                .map(p -> p.substring(0, p.length() - 6).replace('/', '.')).toList();
    }

    // Posts an event on every mod's bus (e.g. the client registration events and FMLClientSetupEvent from the launcher).
    public static void postModBusEvent(Event event) { BUSES.values().forEach(bus -> bus.post(event)); }

    public static IEventBus getModEventBus(String modId) { return BUSES.get(modId); }

    public static Object getModInstance(String modId) { return INSTANCES.get(modId); }
}
