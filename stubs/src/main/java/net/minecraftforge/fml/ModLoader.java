// Stand-in for Forge, written for this project.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
    // Vanilla holders whose constants register themselves at class init, as the game's bootstrap does.
    private static final List<String> VANILLA = List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.entity.ai.attributes.Attributes");
    private static final List<IEventBus> BUSES = new ArrayList<>();
    private static boolean loaded;

    // Constructs the @Mod classes beside each META-INF/mods.toml whose id it declares, registers their subscribers, then posts the setup events.
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            for (String holder : VANILLA) Class.forName(holder, true, loader);
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                loadModClasses(Path.of(toml.toURI()).getParent().getParent(), loader, modIds(toml));
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // Forge already sets the current server before ServerAboutToStartEvent; here it stays null
        // until ServerStartingEvent.
        MinecraftForge.EVENT_BUS.addListener(ServerStartingEvent.class, e -> ServerLifecycleHooks.setCurrentServer(e.getServer()));
        ForgeRegistries.allRegistries().forEach(registry -> postModBusEvent(new RegisterEvent(registry)));
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        postModBusEvent(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::register);
        // Forge on a client also posts FMLClientSetupEvent and later lifecycle events, which this
        // loader never does.
        postModBusEvent(new FMLCommonSetupEvent());
    }

    // The modId lines of the file's [[mods]] entries (a [[dependencies...]] entry names other mods).
    private static Set<String> modIds(URL toml) throws IOException {
        Set<String> ids = new HashSet<>();
        String section = "";
        try (InputStream in = toml.openStream()) {
            // Only double-quoted modId values, one per line, are read; Forge parses the file as
            // full TOML.
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::trim).toList()) {
                if (line.startsWith("[")) section = line;
                else if (section.equals("[[mods]]") && line.startsWith("modId")) ids.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return ids;
    }

    private static void loadModClasses(Path root, ClassLoader loader, Set<String> modIds) throws IOException, ReflectiveOperationException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String path : files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class")).sorted().toList()) {
                classes.add(Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, loader));
            }
        }
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value())) continue;
            IEventBus modBus = new EventBus();
            BUSES.add(modBus);
            FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
            modClass.getDeclaredConstructor().newInstance();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
                if (!sub.modid().isEmpty() && !sub.modid().equals(mod.value())) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
    }

    // Posts an event on every mod's bus.
    public static void postModBusEvent(Event event) { BUSES.forEach(bus -> bus.post(event)); }
}
