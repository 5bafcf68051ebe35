// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

// A level: set blocks in a map over the flat layers, entities in insertion order, particles and sounds recorded.
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public record RecordedParticle(ParticleOptions type, double x, double y, double z, int count) { }

    public record RecordedSound(SoundEvent sound, double x, double y, double z) { }

    public interface ParticleSink {
        void add(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd);
    }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    // Set by the client to hand added particles to its particle engine.
    @Nullable public ParticleSink particleSink;
    private final ResourceKey<Level> dimension;
    private final FlatLevelSource generator;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final List<RecordedParticle> particles = new ArrayList<>();
    private final List<RecordedSound> sounds = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private final BlockPos sharedSpawn;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, FlatLevelSource generator) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.generator = generator;
        this.blocks = new HashMap<>();
        this.sharedSpawn = new BlockPos(0, m_6924_(Heightmap.Types.WORLD_SURFACE, 0, 0), 0);
    }

    // The client's copy of a server level: same dimension, generator and block map.
    protected Level(Level mirrored, boolean clientSide) {
        this.dimension = mirrored.dimension;
        this.f_46443_ = clientSide;
        this.generator = mirrored.generator;
        this.blocks = mirrored.blocks;
        this.sharedSpawn = mirrored.sharedSpawn;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public boolean m_5776_() { return f_46443_; }

    public FlatLevelSource generator() { return generator; }

    public long m_46467_() { return gameTime; }

    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    public BlockPos m_220360_() { return sharedSpawn; }

    public DamageSources m_269111_() { return damageSources; }

    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }

    // ---- blocks
    private boolean isOutsideBuildHeight(int y) { return y < generator.minY() || y >= generator.minY() + generator.height(); }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Gives plain air outside the build height, where Minecraft gives void air.
        if (isOutsideBuildHeight(pos.m_123342_())) return Blocks.f_50016_.m_49966_();
        BlockState state = blocks.get(pos);
        return state != null ? state : generator.stateAt(pos.m_123342_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored, so no neighbour updates, block callbacks or client sync
        // happen here, unlike Minecraft.
        if (isOutsideBuildHeight(pos.m_123342_()) || m_8055_(pos) == state) return false;
        if (generator.stateAt(pos.m_123342_()) == state) blocks.remove(pos);
        else blocks.put(pos.m_7949_(), state);
        return true;
    }

    // Removes the block; with drop on the server, its item lands as an ItemEntity at the block's centre.
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        // Unlike Minecraft, the drop is the block's own item, not its loot-table drops, and no
        // break particles or sound are made. The position also always becomes air, even where the
        // block held a fluid.
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop && !f_46443_) {
            ItemStack stack = new ItemStack(state.m_60734_());
            if (!stack.m_41619_()) {
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    // First y above the top non-air block of the column (the bottom of the level for an empty column).
    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every kind counts all non-air blocks, water and leaves
        // included, while Minecraft's kinds skip different blocks.
        for (int y = generator.minY() + generator.height() - 1; y >= generator.minY(); y--) {
            if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return y + 1;
        }
        return generator.minY();
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) { return generator.biome(); }

    public ChunkAccess m_46865_(BlockPos pos) {
        // Returns a new ChunkAccess on each call instead of the chunk the level holds, as
        // Minecraft does.
        onChunkUsed(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return new ChunkAccess();
    }

    // Called when a chunk is asked for; the server level generates its features there the first time.
    protected void onChunkUsed(int chunkX, int chunkZ) { }

    // ---- entities
    @Override
    public boolean m_7967_(Entity entity) { return entities.putIfAbsent(entity.m_20148_(), entity) == null; }

    public void removeEntity(Entity entity) { entities.remove(entity.m_20148_(), entity); }

    public List<Entity> allEntities() { return new ArrayList<>(entities.values()); }

    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p) players.add(p);
        return players;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities.values()) if (e.m_19879_() == id) return e;
        return null;
    }

    @Nullable
    public Entity getEntityByUuid(UUID uuid) { return entities.get(uuid); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    // One game tick: time moves on, then each entity still in the level ticks, in insertion order.
    public void tick() {
        gameTime++;
        for (Entity e : allEntities()) {
            if (entities.get(e.m_20148_()) == e && !e.m_213877_()) e.m_8119_();
        }
    }

    // ---- particles and sounds
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new RecordedParticle(type, x, y, z, 1));
        if (particleSink != null) particleSink.add(type, x, y, z, xd, yd, zd);
    }

    public List<RecordedParticle> recordedParticles() { return particles; }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound. The source, volume, pitch and excepted player are dropped, and
        // nothing is played or sent as in Minecraft.
        sounds.add(new RecordedSound(sound, x, y, z));
    }

    public List<RecordedSound> recordedSounds() { return sounds; }

    public void clearRecorded() {
        particles.clear();
        sounds.clear();
    }
}
