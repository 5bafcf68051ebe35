// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Sprites are read once here, at registration, while Minecraft fills the sprite set from
        // the particle atlas on each resource reload.
        List<ResourceLocation> sprites = readSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type));
        providers.put(type, registration.m_107419_(random -> sprites.isEmpty() ? null : sprites.get(random.m_188503_(sprites.size()))));
    }

    // The sprites named in assets/<ns>/particles/<name>.json.
    private static List<ResourceLocation> readSprites(ResourceLocation particleId) {
        List<ResourceLocation> sprites = new ArrayList<>();
        ResourceLocation file = new ResourceLocation(particleId.m_135827_(), "particles/" + particleId.m_135815_() + ".json");
        JsonElement textures = Minecraft.m_91087_().m_91098_().m_213713_(file)
                .map(resource -> JsonParser.parseString(resource.readString()).getAsJsonObject().get("textures")).orElse(null);
        if (textures != null) {
            for (JsonElement name : textures.getAsJsonArray()) {
                ResourceLocation sprite = new ResourceLocation(name.getAsString());
                sprites.add(new ResourceLocation(sprite.m_135827_(), "textures/particle/" + sprite.m_135815_() + ".png"));
            }
        }
        return sprites;
    }

    // Goes through the type's provider; a type with none (the vanilla ones) gets a plain particle.
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                               double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        // Minecraft returns null for a particle type with no provider, while this code makes a
        // plain particle.
        Particle particle = provider != null ? provider.m_6966_(options, level, x, y, z, xd, yd, zd)
                : new PlainParticle(level, x, y, z, xd, yd, zd);
        if (particle != null) {
            particle.options = options;
            // Particles join the live list at once and have no cap, while Minecraft queues them
            // until its next tick and keeps at most 16384 per render type.
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) particle.m_5989_();
        particles.removeIf(particle -> !particle.m_107276_());
    }

    public List<Particle> liveParticles() { return new ArrayList<>(particles); }

    public void clear() { particles.clear(); }

    public interface SpriteParticleRegistration<T extends ParticleOptions> { ParticleProvider<T> m_107419_(SpriteSet sprites); }

    private static class PlainParticle extends Particle {
        PlainParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            super(level, x, y, z, xd, yd, zd);
        }

        public ParticleRenderType m_7556_() {
            return ParticleRenderType.f_107431_;
        }
    }
}
