/*
 * Declares the entity-type deferred register for the "jeffmod" namespace, with one RegistryObject
 * per entity. JEFF is registered as CREATURE, SYMBIOTE as MONSTER, and the projectiles and effect
 * entities as MISC. Each type is built inside a supplier, so builder code runs only when the
 * register fires after ENTITIES is attached to the mod event bus; calling get() on an entry before
 * then fails. In every entry, the string passed to m_20712_ repeats the registry path.
 */
package com.example.examplemod.entity;

import com.example.examplemod.entity.projectile.AquaBurstProjectile;
import com.example.examplemod.entity.projectile.HealingBubbleProjectile;
import com.example.examplemod.entity.projectile.SymbioteSpitProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jeffmod");

    /**
     * JEFF and SYMBIOTE set only the two m_20699_ values. They skip the m_20702_ and m_20717_
     * calls that every later entry chains.
     */
    public static final RegistryObject<EntityType<JeffEntity>> JEFF = ENTITIES.register("jeff",
            () -> EntityType.Builder.m_20704_(JeffEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9f, 0.9f)
                    .m_20712_("jeff")
    );

    public static final RegistryObject<EntityType<SymbioteEntity>> SYMBIOTE = ENTITIES.register("symbiote",
            () -> EntityType.Builder.m_20704_(SymbioteEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.0f, 0.45f)
                    .m_20712_("symbiote")
    );

    /**
     * The explicit type argument fixes the builder's generic type, so the constructor reference
     * resolves to this class. The same pattern repeats in all the entries below.
     */
    public static final RegistryObject<EntityType<AquaBurstProjectile>> AQUA_BURST = ENTITIES.register("aqua_burst",
            () -> EntityType.Builder.<AquaBurstProjectile>m_20704_(AquaBurstProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("aqua_burst")
    );

    public static final RegistryObject<EntityType<SymbioteSpitProjectile>> SYMBIOTE_SPIT = ENTITIES.register("symbiote_spit",
            () -> EntityType.Builder.<SymbioteSpitProjectile>m_20704_(SymbioteSpitProjectile::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("symbiote_spit")
    );

    /**
     * HEALING_BUBBLE uses m_20702_ 6 and m_20717_ 2, where the other two projectiles use 4 and 10.
     */
    public static final RegistryObject<EntityType<HealingBubbleProjectile>> HEALING_BUBBLE = ENTITIES.register("healing_bubble",
            () -> EntityType.Builder.<HealingBubbleProjectile>m_20704_(HealingBubbleProjectile::new, MobCategory.MISC)
                    .m_20699_(0.65F, 0.65F)
                    .m_20702_(6)
                    .m_20717_(2)
                    .m_20712_("healing_bubble")
    );

    /**
     * AXLEY uses m_20702_ 8 and m_20717_ 2. Its lifetime and removal are handled in AxleyEntity's
     * own tick.
     */
    public static final RegistryObject<EntityType<AxleyEntity>> AXLEY = ENTITIES.register("axley",
            () -> EntityType.Builder.<AxleyEntity>m_20704_(AxleyEntity::new, MobCategory.MISC)
                    .m_20699_(0.7f, 0.7f)
                    .m_20702_(8)
                    .m_20717_(2)
                    .m_20712_("axley")
    );

    /**
     * WATER_SPIRAL and WATER_SPLASH share m_20702_ 10 and m_20717_ 1. They differ only in the
     * second m_20699_ value, 0.2 versus 1.0.
     */
    public static final RegistryObject<EntityType<WaterSpiralEntity>> WATER_SPIRAL = ENTITIES.register("water_spiral",
            () -> EntityType.Builder.<WaterSpiralEntity>m_20704_(WaterSpiralEntity::new, MobCategory.MISC)
                    .m_20699_(2.0F, 0.2F)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20712_("water_spiral")
    );

    public static final RegistryObject<EntityType<WaterSplashEntity>> WATER_SPLASH = ENTITIES.register("water_splash",
            () -> EntityType.Builder.<WaterSplashEntity>m_20704_(WaterSplashEntity::new, MobCategory.MISC)
                    .m_20699_(2.0F, 1.0F)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20712_("water_splash")
    );
}
