// Stand-in for Forge, written for this project.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    // In the order the registry events are posted: blocks, items, then the others.
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    public static final IForgeRegistry<Block> BLOCKS = make(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = make(Registries.f_256913_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make(Registries.f_256939_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make(Registries.f_256840_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = make(Registries.f_256929_);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make(Registries.f_256890_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(Registries.f_256798_);
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make(Registries.f_279569_);
    public static final IForgeRegistry<Feature<?>> FEATURES = make(Registries.f_256833_);

    private static <V> IForgeRegistry<V> make(ResourceKey<Registry<V>> key) {
        IForgeRegistry<V> registry = new ForgeRegistry<>();
        ALL.put(key, registry);
        return registry;
    }

    public static Collection<IForgeRegistry<?>> allRegistries() { return ALL.values(); }

    /**
     * Keys outside the nine listed here give null; Forge has registries for more, such as fluids.
     */
    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) { return (IForgeRegistry<V>) ALL.get(key); }
}
