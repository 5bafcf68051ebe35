package com.example.examplemod.entity;

import com.example.examplemod.entity.projectile.AquaBurstProjectile;
import com.example.examplemod.entity.projectile.HealingBubbleProjectile;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.item.custom.JeffArmorItem;
import com.example.examplemod.menu.JeffBackpackMenu;
import com.example.examplemod.particle.ModParticles;
import com.example.examplemod.sound.ModSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Tamable companion. Fed its craving it is tamed, then it keeps a mood, asks for things now and
 * then, obeys the 14 commands of the command wheel, fights with a bite and Aqua Burst, heals with
 * Healing Bubbles, charges two ultimates, carries a backpack and rests at a bound bed instead of
 * dying.
 */
public class JeffEntity extends TamableAnimal implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Owner UUID to where that owner's Jeff was last seen. Every tamed Jeff rewrites its owner's
     * entry once a second on the server; /jeffwhere and /bringjeff read it. Not saved, so it is
     * empty after a restart until a Jeff ticks again.
     */
    public static final Map<UUID, LastJeffLocation> LAST_KNOWN_JEFFS = new HashMap<>();

    // ===== 同步数据 =====
    /**
     * Everything a screen, the HUD, the model or the renderer reads lives in the entity data, so
     * the client copy shows the server's values. Texts (mood, request, craving) are derived from
     * the synced numbers on whichever side asks.
     */
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_MOOD =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    // -1 when no request is pending, otherwise one of the REQUEST_ types.
    private static final EntityDataAccessor<Integer> DATA_REQUEST =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    // Index into the craving list (cravingItem / CRAVING_NAMES).
    private static final EntityDataAccessor<Integer> DATA_CRAVING =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    // -1 when not eating, otherwise the craving index of the food in Jeff's paw.
    private static final EntityDataAccessor<Integer> DATA_EATING_FOOD =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);

    // 大招充能 (0..100)
    private static final EntityDataAccessor<Integer> DATA_ULTIMATE_CHARGE =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_JEFF_ULTIMATE_CHARGE =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);

    // 技能次数
    private static final EntityDataAccessor<Integer> DATA_AQUA_SHOTS =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_HEAL_BUBBLES =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);

    // 技能树
    private static final EntityDataAccessor<Integer> DATA_UPGRADE_POINTS =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_AQUA_LEVEL =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_HEAL_LEVEL =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_BITE_LEVEL =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_CUTENESS_LEVEL =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ITSJEFF_LEVEL =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135028_);

    // 状态
    private static final EntityDataAccessor<Boolean> DATA_RECOVERING =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_RECOVERY_READY =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_COMMAND_SLEEPING =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SHOULDER_RIDING =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_DANCING =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);

    // 背包外观
    private static final EntityDataAccessor<Boolean> DATA_SUNGLASSES =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_BACKPACK =
            SynchedEntityData.m_135353_(JeffEntity.class, EntityDataSerializers.f_135035_);

    // ===== 常量 =====
    private static final int MAX_MOOD = 100;
    private static final int START_MOOD = 50;
    private static final int MAX_CHARGE = 100;
    private static final int MAX_SKILL_LEVEL = 5;
    private static final int BACKPACK_SIZE = 30;

    private static final int REQUEST_NONE = -1;
    private static final int REQUEST_FEED = 0;
    private static final int REQUEST_COME = 1;
    private static final int REQUEST_HUG = 2;
    private static final int REQUEST_PLAY = 3;
    private static final int REQUEST_DANCE = 4;

    private static final int MAX_AQUA_SHOTS = 3;
    private static final int MAX_HEAL_BUBBLES = 3;
    // One Aqua Burst shot comes back every 10 seconds, one bubble every 15 seconds.
    private static final int AQUA_REFILL_TIME = 200;
    private static final int BUBBLE_REFILL_TIME = 300;
    private static final int AQUA_COOLDOWN = 40;

    private static final double BASE_BITE_DAMAGE = 4.0D;
    // Both charges gain 1 per second for a tamed Jeff and this much per bite that lands.
    private static final int HIT_CHARGE = 5;

    private static final double ULTIMATE_RADIUS = 8.0D;
    private static final float AXLEY_DAMAGE = 12.0F;
    private static final float SPIT_DAMAGE = 10.0F;
    private static final int DIVE_TIME = 20;
    private static final int SWALLOW_TIME = 60;

    private static final int EATING_TIME = 40;
    private static final int DANCE_TIME = 100;
    private static final int FETCH_TIME = 80;
    private static final int PLAY_TIME = 200;
    private static final int TREASURE_SEARCH_TIME = 60;
    private static final int TREASURE_COOLDOWN = 2400;
    private static final int JEALOUSY_COOLDOWN = 200;
    private static final int RECOVERY_TIME = 1200;
    private static final int MOOD_DECAY_INTERVAL = 1200;

    /**
     * Display names of the cravings, in the order of cravingItem. The craving index is what is
     * synced and saved.
     */
    private static final String[] CRAVING_NAMES = {
            "Raw Cod", "Raw Salmon", "Cooked Cod", "Cooked Salmon", "Cookie", "Melon Slice"
    };

    // ===== 动画 =====
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    private static final RawAnimation SLEEP = RawAnimation.begin().thenLoop("sleep");
    private static final RawAnimation DANCE = RawAnimation.begin().thenLoop("dance");
    private static final RawAnimation SHOULDER = RawAnimation.begin().thenLoop("shoulder");

    // ===== 服务器端状态 (saved where it matters, see m_7380_) =====
    /**
     * Passive (false) or aggressive (true) stance. Only an aggressive Jeff picks targets and
     * fires Aqua Burst.
     */
    private boolean aggressive = false;

    private int eatingTicks = 0;
    private int danceTicks = 0;
    private int fetchTicks = 0;
    private int playTicks = 0;
    private int treasureTicks = 0;
    private int treasureCooldown = 0;
    private int jealousyCooldown = 0;
    private int aquaCooldown = 0;
    private int aquaRefillTicks = 0;
    private int bubbleRefillTicks = 0;
    /**
     * Counts down to the next request while a tamed Jeff has none pending.
     */
    private int requestTimer = 2400;

    /**
     * The player a fetch, play or treasure hunt was asked by, and the player Jeff sits on while
     * shoulder riding. Neither is saved: a reloaded Jeff has no running activity.
     */
    @Nullable
    private Player activityPlayer = null;
    @Nullable
    private Player shoulderPlayer = null;

    // 恢复床
    private int recoveryTicks = 0;
    @Nullable
    private BlockPos recoveryBedPos = null;
    @Nullable
    private ResourceLocation recoveryBedDimension = null;

    // It's Jeff: dive, then swallow, then spit.
    private int itsJeffDiveTicks = 0;
    private int swallowTicks = 0;
    private final List<LivingEntity> swallowed = new ArrayList<>();

    /**
     * Players the owner trusts; they count as owners in m_21830_, so they can command, feed and
     * upgrade this Jeff.
     */
    private final Set<UUID> trustedPlayers = new HashSet<>();

    /**
     * Slot 0 saddle, slot 1 Jeff armor, slot 2 cosmetic, 3..29 storage, as JeffBackpackMenu lays
     * them out.
     */
    private final SimpleContainer backpack = new SimpleContainer(BACKPACK_SIZE);

    public JeffEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 24.0D)
                .m_22268_(Attributes.f_22281_, BASE_BITE_DAMAGE)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22278_, 0.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_VARIANT, JeffVariant.NORMAL.getId());
        this.f_19804_.m_135372_(DATA_MOOD, START_MOOD);
        this.f_19804_.m_135372_(DATA_REQUEST, REQUEST_NONE);
        this.f_19804_.m_135372_(DATA_CRAVING, 0);
        this.f_19804_.m_135372_(DATA_EATING_FOOD, -1);
        this.f_19804_.m_135372_(DATA_ULTIMATE_CHARGE, 0);
        this.f_19804_.m_135372_(DATA_JEFF_ULTIMATE_CHARGE, 0);
        this.f_19804_.m_135372_(DATA_AQUA_SHOTS, MAX_AQUA_SHOTS);
        this.f_19804_.m_135372_(DATA_HEAL_BUBBLES, MAX_HEAL_BUBBLES);
        this.f_19804_.m_135372_(DATA_UPGRADE_POINTS, 0);
        this.f_19804_.m_135372_(DATA_AQUA_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_HEAL_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_BITE_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_CUTENESS_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_ITSJEFF_LEVEL, 0);
        this.f_19804_.m_135372_(DATA_RECOVERING, false);
        this.f_19804_.m_135372_(DATA_RECOVERY_READY, false);
        this.f_19804_.m_135372_(DATA_COMMAND_SLEEPING, false);
        this.f_19804_.m_135372_(DATA_SHOULDER_RIDING, false);
        this.f_19804_.m_135372_(DATA_DANCING, false);
        this.f_19804_.m_135372_(DATA_SUNGLASSES, false);
        this.f_19804_.m_135372_(DATA_BACKPACK, false);
    }

    /**
     * Following and strolling pause while Jeff is busy with a command (dance, fetch, play,
     * treasure, shoulder ride, sleep, recovery, It's Jeff); sitting is left to
     * SitWhenOrderedToGoal.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.1D, 8.0F, 2.0F, false) {
            @Override
            public boolean m_8036_() {
                return !isBusy() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D) {
            @Override
            public boolean m_8036_() {
                return !isBusy() && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    /**
     * A freshly spawned Jeff gets a random variant and craving. A Jeff loaded from a save or
     * from the carrier backpack does not pass here and keeps its own.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        JeffVariant[] variants = JeffVariant.values();
        setVariant(variants[this.f_19796_.m_188503_(variants.length)]);
        setCraving(this.f_19796_.m_188503_(CRAVING_NAMES.length));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    // 不能繁殖
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    // ===== tick =====
    @Override
    public void m_8119_() {
        super.m_8119_();

        // Everything below changes state; the client copy only shows the synced values.
        if (this.m_9236_().f_46443_) {
            return;
        }

        tickRecovery();
        tickShoulderRide();
        tickActivities();
        tickItsJeff();
        tickAbilities();
        tickCombat();

        if (eatingTicks > 0 && --eatingTicks == 0) {
            this.f_19804_.m_135381_(DATA_EATING_FOOD, -1);
        }
        if (jealousyCooldown > 0) {
            jealousyCooldown--;
        }

        if (!this.m_21824_()) {
            return;
        }

        tickRequests();

        // Slow decay: one point a minute.
        if (this.f_19797_ % MOOD_DECAY_INTERVAL == 0) {
            changeMood(-1);
        }

        // Once a second: record where Jeff is, refresh the backpack effects, and regenerate when
        // the armor slot holds a regenerating piece.
        if (this.f_19797_ % 20 == 0) {
            UUID ownerId = this.m_21805_();
            if (ownerId != null) {
                LAST_KNOWN_JEFFS.put(ownerId, new LastJeffLocation(this.m_20183_(), this.m_9236_().m_46472_(), this.m_20148_()));
            }
            updateBackpackEffects();
        }
        if (this.f_19797_ % 100 == 0
                && this.backpack.m_8020_(1).m_41720_() instanceof JeffArmorItem armor
                && armor.givesRegeneration()) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 120, 0));
        }
    }

    /**
     * Busy Jeffs neither follow nor stroll, and pick no targets.
     */
    private boolean isBusy() {
        return danceTicks > 0
                || fetchTicks > 0
                || playTicks > 0
                || treasureTicks > 0
                || itsJeffDiveTicks > 0
                || swallowTicks > 0
                || isShoulderRiding()
                || isCommandSleeping()
                || isRecovering();
    }

    private void tickRecovery() {
        if (!isRecovering()) {
            return;
        }

        this.m_21573_().m_26573_();

        // The time runs out once; from then on isRecoveryReady holds until finishRecovery.
        if (recoveryTicks > 0 && --recoveryTicks == 0) {
            this.f_19804_.m_135381_(DATA_RECOVERY_READY, true);
            Player owner = getOwnerPlayer();
            if (owner != null) {
                owner.m_5661_(Component.m_237113_("Jeff has finished recovering. Use a Recovery Check to wake him.")
                        .m_130940_(ChatFormatting.GREEN), false);
            }
        }
    }

    /**
     * Keeps Jeff on the rider's left shoulder. Riding ends when the rider sneaks, dies or leaves
     * the level.
     */
    private void tickShoulderRide() {
        if (!isShoulderRiding()) {
            return;
        }

        Player rider = this.shoulderPlayer;
        if (rider == null || !rider.m_6084_() || rider.m_9236_() != this.m_9236_() || rider.m_6144_()) {
            stopShoulderRide();
            return;
        }

        // Yaw 0 faces +Z; (cos, sin) of the yaw points to the rider's left.
        double yaw = Math.toRadians(rider.m_146908_());
        this.m_6034_(
                rider.m_20185_() + Math.cos(yaw) * 0.4D,
                rider.m_20186_() + 1.3D,
                rider.m_20189_() + Math.sin(yaw) * 0.4D
        );
        this.m_20334_(0.0D, 0.0D, 0.0D);
        this.m_21573_().m_26573_();
    }

    private void tickActivities() {
        // 跳舞：原地不动
        if (danceTicks > 0) {
            this.m_21573_().m_26573_();
            if (--danceTicks == 0) {
                this.f_19804_.m_135381_(DATA_DANCING, false);
            }
        }

        // Fetch: out for the first half, back to the player for the second.
        if (fetchTicks > 0) {
            fetchTicks--;
            if (activityPlayer != null && fetchTicks == FETCH_TIME / 2) {
                this.m_21573_().m_5624_(activityPlayer, 1.3D);
            }
            if (activityPlayer != null && fetchTicks == 0) {
                activityPlayer.m_5661_(Component.m_237113_("Jeff brings it back to you!")
                        .m_130940_(ChatFormatting.AQUA), true);
            }
        }

        // Play: a new spot around the player every two seconds.
        if (playTicks > 0) {
            playTicks--;
            if (activityPlayer != null && playTicks > 0 && playTicks % 40 == 0) {
                runAround(activityPlayer, 3.0D);
            }
        }

        // Treasure: sniff around for a few seconds, then drop the find.
        if (treasureTicks > 0) {
            if (treasureTicks % 20 == 0) {
                runAround(this, 3.0D);
            }
            if (--treasureTicks == 0) {
                findTreasure();
            }
        }
        if (treasureCooldown > 0) {
            treasureCooldown--;
        }
    }

    /**
     * Walks to a random spot at the given distance from the centre entity.
     */
    private void runAround(Entity center, double distance) {
        double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
        this.m_21573_().m_26519_(
                center.m_20185_() + Math.cos(angle) * distance,
                center.m_20186_(),
                center.m_20189_() + Math.sin(angle) * distance,
                1.2D
        );
    }

    /**
     * Refills Aqua Burst shots and Healing Bubbles one at a time, and charges both ultimates by
     * one point a second once tamed.
     */
    private void tickAbilities() {
        if (aquaCooldown > 0) {
            aquaCooldown--;
        }

        if (getAquaBurstShotsLeft() < MAX_AQUA_SHOTS) {
            if (++aquaRefillTicks >= AQUA_REFILL_TIME) {
                aquaRefillTicks = 0;
                this.f_19804_.m_135381_(DATA_AQUA_SHOTS, getAquaBurstShotsLeft() + 1);
            }
        } else {
            aquaRefillTicks = 0;
        }

        if (getHealBubblesLeft() < MAX_HEAL_BUBBLES) {
            if (++bubbleRefillTicks >= BUBBLE_REFILL_TIME) {
                bubbleRefillTicks = 0;
                this.f_19804_.m_135381_(DATA_HEAL_BUBBLES, getHealBubblesLeft() + 1);
            }
        } else {
            bubbleRefillTicks = 0;
        }

        if (this.m_21824_() && this.f_19797_ % 20 == 0) {
            addUltimateCharge(1);
            addJeffUltimateCharge(1);
        }
    }

    /**
     * Passive, sitting or busy Jeffs hold no target. An aggressive one picks the nearest monster
     * around its owner, bites it through MeleeAttackGoal and fires Aqua Burst from 3 to 16
     * blocks.
     */
    private void tickCombat() {
        if (!aggressive || isBusy() || this.m_21827_()) {
            if (this.m_5448_() != null) {
                this.m_6710_(null);
            }
            return;
        }

        LivingEntity target = this.m_5448_();
        if (target == null || !target.m_6084_()) {
            if (this.f_19797_ % 10 == 0) {
                this.m_6710_(findMonsterNearOwner());
            }
            return;
        }

        if (aquaCooldown == 0 && getAquaBurstShotsLeft() > 0) {
            double distance = this.m_20270_(target);
            if (distance > 3.0D && distance < 16.0D && this.m_142582_(target)) {
                fireAquaBurst(target);
            }
        }
    }

    @Nullable
    private LivingEntity findMonsterNearOwner() {
        LivingEntity owner = this.m_269323_();
        Entity center = owner != null ? owner : this;

        Monster nearest = null;
        for (Monster monster : this.m_9236_().m_6443_(Monster.class, center.m_20191_().m_82400_(12.0D), m -> m.m_6084_())) {
            if (nearest == null || this.m_20280_(monster) < this.m_20280_(nearest)) {
                nearest = monster;
            }
        }
        return nearest;
    }

    private void tickRequests() {
        if (getRequest() != REQUEST_NONE || isRecovering()) {
            return;
        }
        if (--requestTimer <= 0) {
            startRequest(this.f_19796_.m_188503_(5));
        }
    }

    // ===== 受伤 / 恢复 =====
    /**
     * Critical hits are cut first (50%, plus 5% per cuteness level). Damage that would kill a
     * Jeff with a bed in a loaded level sends it to the bed instead.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) {
            return false;
        }

        if (!this.m_9236_().f_46443_) {
            if (isCriticalHit(source)) {
                amount *= 0.5F - 0.05F * getCutenessUpgradeLevel();
            }
            if (amount >= this.m_21223_() && tryStartRecovery()) {
                return false;
            }
        }

        return super.m_6469_(source, amount);
    }

    /**
     * The vanilla critical-hit condition, read from the attacking player at the moment of the
     * hit.
     */
    private static boolean isCriticalHit(DamageSource source) {
        return source.m_7639_() instanceof Player player
                && player.f_19789_ > 0.0F
                && !player.m_20096_()
                && !player.m_6147_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_()
                && !player.m_20142_();
    }

    // 恢复期间不受伤害
    @Override
    public boolean m_6673_(DamageSource source) {
        return isRecovering() || super.m_6673_(source);
    }

    /**
     * Moves Jeff to its bound bed at 1 health and starts the recovery time. Returns false, so
     * the damage goes through, when there is no bed or its level is not loaded.
     */
    private boolean tryStartRecovery() {
        if (recoveryBedPos == null || recoveryBedDimension == null || isRecovering()) {
            return false;
        }
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return false;
        }

        ServerLevel bedLevel = serverLevel.m_7654_().m_129880_(
                ResourceKey.m_135785_(Registries.f_256858_, recoveryBedDimension));
        if (bedLevel == null) {
            return false;
        }

        Player owner = getOwnerPlayer();
        stopActivities();
        releaseSwallowed();
        this.m_6710_(null);
        setSitting(true);
        this.m_21153_(1.0F);
        this.f_19804_.m_135381_(DATA_RECOVERING, true);
        this.f_19804_.m_135381_(DATA_RECOVERY_READY, false);
        this.recoveryTicks = RECOVERY_TIME;

        if (owner != null) {
            owner.m_5661_(Component.m_237113_("Jeff was badly hurt and went back to his bed to recover.")
                    .m_130940_(ChatFormatting.YELLOW), false);
        }

        // Jeff lies on top of the bed block.
        double x = recoveryBedPos.m_123341_() + 0.5D;
        double y = recoveryBedPos.m_123342_() + 1.0D;
        double z = recoveryBedPos.m_123343_() + 0.5D;

        // Across levels changeDimension with a plain teleporter (no portal search) returns the new copy,
        // which carries the saved recovery state.
        JeffEntity resting = this;
        if (bedLevel != serverLevel) {
            resting = this.changeDimension(bedLevel, new ITeleporter() {}) instanceof JeffEntity moved ? moved : null;
        }
        if (resting != null) {
            resting.m_6021_(x, y, z);
            resting.playJeffSound(ModSounds.JEFF_SLEEP);
        }
        return true;
    }

    /**
     * Remembers the bed the binder names. The block itself is not checked here.
     */
    public void setRecoveryBed(BlockPos pos, ResourceLocation dimension) {
        this.recoveryBedPos = pos.m_7949_();
        this.recoveryBedDimension = dimension;
    }

    public boolean isRecovering() {
        return this.f_19804_.m_135370_(DATA_RECOVERING);
    }

    // A Jeff that is not recovering counts as ready, so the Recovery Check reaches finishRecovery.
    public boolean isRecoveryReady() {
        return !isRecovering() || this.f_19804_.m_135370_(DATA_RECOVERY_READY);
    }

    /**
     * Ends recovery with full health whether or not the time is over; RecoveryCheckItem checks
     * isRecoveryReady first when used on Jeff, and not when used on the bed.
     */
    public void finishRecovery(Player player) {
        if (!isRecovering()) {
            player.m_5661_(Component.m_237113_("Jeff is not recovering.").m_130940_(ChatFormatting.YELLOW), true);
            return;
        }

        this.f_19804_.m_135381_(DATA_RECOVERING, false);
        this.f_19804_.m_135381_(DATA_RECOVERY_READY, false);
        this.recoveryTicks = 0;
        this.m_21153_(this.m_21233_());
        setSitting(false);
        spawnHearts();

        player.m_5661_(Component.m_237113_("Jeff is fully recovered!").m_130940_(ChatFormatting.GREEN), true);
    }

    // ===== 咬 =====
    @Override
    public boolean m_7327_(Entity target) {
        // Only a landed bite plays the clip and charges the ultimates.
        boolean hit = super.m_7327_(target);
        if (hit) {
            this.triggerAnim("action_controller", "bite");
            playJeffSound(ModSounds.JEFF_BITE);
            addUltimateCharge(HIT_CHARGE);
            addJeffUltimateCharge(HIT_CHARGE);
        }
        return hit;
    }

    // ===== 互动：喂食 / 驯服 / 背包携带 =====
    /**
     * Handles the craving food and the carrier backpack only. Every other item passes, so items
     * with their own m_6880_ (binder, recovery check) get the click.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (stack.m_150930_(ModItems.JEFF_CARRIER_BACKPACK.get())) {
            // Only the owner with an empty backpack stores Jeff.
            if (!this.m_21830_(player) || hasStoredJeff(stack)) {
                return InteractionResult.PASS;
            }
            if (!this.m_9236_().f_46443_) {
                storeInCarrier(stack, player);
            }
            return InteractionResult.SUCCESS;
        }

        if (!isCraving(stack)) {
            return InteractionResult.PASS;
        }
        if (this.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        if (!this.m_21824_()) {
            tameBy(player);
            stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }

        // A tamed Jeff takes its craving only from its owner or a trusted player.
        if (!this.m_21830_(player)) {
            return InteractionResult.PASS;
        }

        eatCraving();
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    private boolean isCraving(ItemStack stack) {
        return !stack.m_41619_() && stack.m_150930_(cravingItem(getCraving()));
    }

    private static boolean hasStoredJeff(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128441_("StoredJeff");
    }

    private void tameBy(Player player) {
        this.m_21828_(player);
        this.m_21573_().m_26573_();
        this.m_6710_(null);
        setSitting(false);
        newCraving();
        this.requestTimer = nextRequestDelay();
        spawnHearts();
        playJeffSound(ModSounds.JEFF_PET);

        player.m_5661_(Component.m_237113_("Jeff is now your friend!").m_130940_(ChatFormatting.GREEN), false);
    }

    /**
     * Jeff holds the food for 40 ticks (the renderer puts it on the LeftArm bone), cheers up by
     * 15 and wants something else next.
     */
    private void eatCraving() {
        this.f_19804_.m_135381_(DATA_EATING_FOOD, getCraving());
        this.eatingTicks = EATING_TIME;
        this.triggerAnim("action_controller", "eat");
        changeMood(15);
        spawnHearts();
        fulfillRequest(REQUEST_FEED);
        newCraving();
    }

    /**
     * Writes Jeff with its type id under "StoredJeff", so EntityType.m_20645_ can rebuild it, then
     * removes Jeff from the world.
     */
    private void storeInCarrier(ItemStack stack, Player player) {
        stopActivities();
        releaseSwallowed();

        CompoundTag jeffData = new CompoundTag();
        this.m_20223_(jeffData);
        stack.m_41784_().m_128365_("StoredJeff", jeffData);

        player.m_5661_(Component.m_237113_("Jeff hops into the carrier backpack.").m_130940_(ChatFormatting.AQUA), true);
        this.m_146870_();
    }

    // ===== 信任 =====
    /**
     * The owner (matched by UUID, so also from another dimension, as /bringjeff needs) and trusted
     * players count as owners everywhere m_21830_ is asked: commands, screens, whistles, feeding,
     * and the bubbles and bursts that spare friends.
     */
    @Override
    public boolean m_21830_(LivingEntity entity) {
        return entity != null && (entity.m_20148_().equals(this.m_21805_()) || trustedPlayers.contains(entity.m_20148_()));
    }

    // 真正的主人（不含信任玩家）
    private boolean isRealOwner(Player player) {
        return player.m_20148_().equals(this.m_21805_());
    }

    public void trustPlayer(ServerPlayer owner, ServerPlayer trusted) {
        if (!isRealOwner(owner)) {
            owner.m_213846_(Component.m_237113_("Only Jeff's owner can change who Jeff trusts.").m_130940_(ChatFormatting.RED));
            return;
        }
        if (isRealOwner(trusted)) {
            owner.m_213846_(Component.m_237113_("You are Jeff's owner; you can't trust yourself.").m_130940_(ChatFormatting.YELLOW));
            return;
        }
        if (!trustedPlayers.add(trusted.m_20148_())) {
            owner.m_213846_(Component.m_237113_(trusted.m_6302_() + " is already trusted.").m_130940_(ChatFormatting.YELLOW));
            return;
        }

        owner.m_213846_(Component.m_237113_("Jeff now trusts " + trusted.m_6302_() + ".").m_130940_(ChatFormatting.GREEN));
    }

    public void untrustPlayer(ServerPlayer owner, ServerPlayer trusted) {
        if (!isRealOwner(owner)) {
            owner.m_213846_(Component.m_237113_("Only Jeff's owner can change who Jeff trusts.").m_130940_(ChatFormatting.RED));
            return;
        }
        if (!trustedPlayers.remove(trusted.m_20148_())) {
            owner.m_213846_(Component.m_237113_(trusted.m_6302_() + " is not trusted.").m_130940_(ChatFormatting.YELLOW));
            return;
        }

        owner.m_213846_(Component.m_237113_("Jeff no longer trusts " + trusted.m_6302_() + ".").m_130940_(ChatFormatting.GREEN));
    }

    // ===== 嫉妒 =====
    /**
     * Called when the player pets another tamed animal near Jeff. At most once per cooldown.
     */
    public void makeJealous(Player player) {
        if (this.m_9236_().f_46443_ || jealousyCooldown > 0) {
            return;
        }

        jealousyCooldown = JEALOUSY_COOLDOWN;
        changeMood(-10);
        playJeffSound(ModSounds.JEFF_SAD);
        player.m_5661_(Component.m_237113_("Jeff looks jealous...").m_130940_(ChatFormatting.GRAY), true);
    }

    // ===== 命令轮 =====
    /**
     * Commands 0..13 in the order of the command wheel; other values do nothing. Every command
     * first ends sleep, shoulder riding and the running activity.
     */
    public void applyCommandMode(int command, Player player) {
        if (this.m_9236_().f_46443_ || command < 0 || command > 13) {
            return;
        }

        if (isRecovering()) {
            player.m_5661_(Component.m_237113_("Do Not Disturb the Little One during Recovery.")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        stopActivities();

        switch (command) {
            case 0 -> {
                setSitting(false);
                say(player, "Jeff follows you.");
            }
            case 1 -> {
                setSitting(true);
                say(player, "Jeff stays here.");
            }
            case 2 -> {
                aggressive = false;
                this.m_6710_(null);
                say(player, "Jeff is now passive.");
            }
            case 3 -> {
                aggressive = true;
                say(player, "Jeff is now aggressive.");
            }
            case 4 -> recall(player);
            case 5 -> hug(player);
            case 6 -> startDance();
            case 7 -> sleep(player);
            case 8 -> startFetch(player);
            case 9 -> startPlay(player);
            case 10 -> startShoulderRide(player);
            case 11 -> openBackpack(player);
            case 12 -> startTreasureHunt(player);
            case 13 -> throwHealingBubble(player);
            default -> { }
        }
    }

    private void say(Player player, String text) {
        player.m_5661_(Component.m_237113_(text).m_130940_(ChatFormatting.AQUA), true);
    }

    /**
     * Ends command sleep, shoulder riding, dancing, fetch, play and a treasure search. Sitting
     * from "stay" is kept.
     */
    private void stopActivities() {
        if (isCommandSleeping()) {
            this.f_19804_.m_135381_(DATA_COMMAND_SLEEPING, false);
            setSitting(false);
        }
        stopShoulderRide();

        if (danceTicks > 0) {
            danceTicks = 0;
            this.f_19804_.m_135381_(DATA_DANCING, false);
        }
        fetchTicks = 0;
        playTicks = 0;
        treasureTicks = 0;
        activityPlayer = null;
    }

    private void setSitting(boolean sitting) {
        this.m_21839_(sitting);
        this.m_21837_(sitting);
        if (sitting) {
            this.m_21573_().m_26573_();
        }
    }

    private void recall(Player player) {
        this.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        this.m_21573_().m_26573_();
        setSitting(false);
        say(player, "Jeff teleports to you.");
    }

    private void hug(Player player) {
        this.m_21573_().m_26573_();
        this.m_21563_().m_24960_(player, 30.0F, 30.0F);
        this.triggerAnim("action_controller", "hug");
        playJeffSound(ModSounds.JEFF_PET);
        spawnHearts();
        changeMood(10);
        fulfillRequest(REQUEST_HUG);
        say(player, "Jeff hugs you!");
    }

    /**
     * Dances in place for a while. Command 6 and the MP4 dance packet both call this; while the
     * music keeps playing each new call only renews the time, so mood rises once per dance.
     */
    public void startDance() {
        if (this.m_9236_().f_46443_ || isRecovering()) {
            return;
        }

        if (!isDancing()) {
            changeMood(5);
        }
        this.danceTicks = DANCE_TIME;
        this.f_19804_.m_135381_(DATA_DANCING, true);
        this.m_21573_().m_26573_();
        fulfillRequest(REQUEST_DANCE);
    }

    private boolean isDancing() {
        return this.f_19804_.m_135370_(DATA_DANCING);
    }

    // 睡觉直到下一个命令
    private void sleep(Player player) {
        this.f_19804_.m_135381_(DATA_COMMAND_SLEEPING, true);
        setSitting(true);
        this.m_6710_(null);
        playJeffSound(ModSounds.JEFF_SLEEP);
        say(player, "Jeff curls up to sleep.");
    }

    /**
     * Runs six blocks out in the direction the player looks, and comes back halfway through.
     */
    private void startFetch(Player player) {
        setSitting(false);
        this.activityPlayer = player;
        this.fetchTicks = FETCH_TIME;

        double yaw = Math.toRadians(player.m_146908_());
        this.m_21573_().m_26519_(
                player.m_20185_() - Math.sin(yaw) * 6.0D,
                player.m_20186_(),
                player.m_20189_() + Math.cos(yaw) * 6.0D,
                1.3D
        );

        changeMood(5);
        fulfillRequest(REQUEST_PLAY);
        say(player, "Jeff runs off to fetch!");
    }

    private void startPlay(Player player) {
        setSitting(false);
        this.activityPlayer = player;
        this.playTicks = PLAY_TIME;
        runAround(player, 3.0D);

        changeMood(5);
        fulfillRequest(REQUEST_PLAY);
        say(player, "Jeff plays around you!");
    }

    private void startShoulderRide(Player player) {
        setSitting(false);
        this.m_6710_(null);
        this.m_21573_().m_26573_();
        this.shoulderPlayer = player;
        this.f_19804_.m_135381_(DATA_SHOULDER_RIDING, true);
        this.m_20242_(true);
    }

    private void stopShoulderRide() {
        if (!isShoulderRiding()) {
            return;
        }
        this.shoulderPlayer = null;
        this.f_19804_.m_135381_(DATA_SHOULDER_RIDING, false);
        this.m_20242_(false);
    }

    public boolean isShoulderRiding() {
        return this.f_19804_.m_135370_(DATA_SHOULDER_RIDING);
    }

    /**
     * Opens JeffBackpackMenu over Jeff's own container; each change in the menu refreshes the
     * slot effects.
     */
    private void openBackpack(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                (id, inventory, p) -> new JeffBackpackMenu(id, inventory, this.backpack, this::updateBackpackEffects),
                Component.m_237113_("Jeff's Backpack")
        ));
    }

    private void startTreasureHunt(Player player) {
        if (treasureCooldown > 0) {
            say(player, "Jeff is still tired from the last hunt (" + (treasureCooldown + 19) / 20 + "s).");
            return;
        }

        setSitting(false);
        this.activityPlayer = player;
        this.treasureTicks = TREASURE_SEARCH_TIME;
        this.treasureCooldown = TREASURE_COOLDOWN;
        say(player, "Jeff sniffs around for treasure...");
    }

    /**
     * A perfectly happy Jeff finds a Jeff Spear, any other a Jeffium ingot. The find drops at
     * Jeff's feet.
     */
    private void findTreasure() {
        boolean spear = getMood() >= MAX_MOOD;
        Item find = spear ? ModItems.JEFF_SPEAR.get() : ModItems.JEFFIUM_INGOT.get();
        this.m_19998_(find);
        spawnHearts();

        if (activityPlayer != null) {
            activityPlayer.m_5661_(Component.m_237113_(spear ? "Jeff found a Jeff Spear!" : "Jeff found a Jeffium Ingot!")
                    .m_130940_(ChatFormatting.GOLD), true);
        }
        activityPlayer = null;
    }

    /**
     * Sends a bubble toward the player. It starts up to two blocks out from Jeff so an injured
     * Jeff does not catch its own bubble first.
     */
    private void throwHealingBubble(Player player) {
        int left = getHealBubblesLeft();
        if (left <= 0) {
            say(player, "Jeff has no healing bubbles left.");
            return;
        }

        Vec3 direction = new Vec3(
                player.m_20185_() - this.m_20185_(),
                player.m_20188_() - this.m_20188_(),
                player.m_20189_() - this.m_20189_()
        ).m_82541_();
        double start = Math.min(2.0D, this.m_20270_(player));

        HealingBubbleProjectile bubble = new HealingBubbleProjectile(this.m_9236_(), this);
        bubble.m_6034_(
                this.m_20185_() + direction.f_82479_ * start,
                this.m_20188_() + direction.f_82480_ * start,
                this.m_20189_() + direction.f_82481_ * start
        );
        bubble.m_20256_(direction.m_82490_(0.35D));
        this.m_9236_().m_7967_(bubble);

        this.f_19804_.m_135381_(DATA_HEAL_BUBBLES, left - 1);
        playJeffSound(ModSounds.HEAL_BUBBLE_SPIT);
    }

    private void fireAquaBurst(LivingEntity target) {
        // The shooter constructor places the burst at Jeff's eyes and makes Jeff its owner.
        AquaBurstProjectile burst = new AquaBurstProjectile(this.m_9236_(), this);
        Vec3 direction = new Vec3(
                target.m_20185_() - burst.m_20185_(),
                target.m_20188_() - 0.2D - burst.m_20186_(),
                target.m_20189_() - burst.m_20189_()
        ).m_82541_();
        burst.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.0F, 0.0F);
        burst.setTarget(target);
        this.m_9236_().m_7967_(burst);

        this.f_19804_.m_135381_(DATA_AQUA_SHOTS, getAquaBurstShotsLeft() - 1);
        this.aquaCooldown = AQUA_COOLDOWN;
        playJeffSound(ModSounds.JEFF_AQUA_BURST);
    }

    // ===== 大招 =====
    /**
     * Wrath of Axley: an angry Axley appears for a moment and every monster within 8 blocks takes
     * 12 damage. Needs a full charge.
     */
    public void commandAxleyUltimate(Player player) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        int charge = getUltimateCharge();
        if (charge < MAX_CHARGE) {
            player.m_5661_(Component.m_237113_("Wrath of Axley is not ready yet: " + charge + "%")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return;
        }

        this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, 0);

        // The transient Axley removes itself after 90 ticks.
        AxleyEntity axley = new AxleyEntity(ModEntities.AXLEY.get(), this.m_9236_());
        axley.setAngry(true);
        axley.m_6034_(this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_());
        this.m_9236_().m_7967_(axley);

        for (Monster monster : this.m_9236_().m_6443_(Monster.class, this.m_20191_().m_82400_(ULTIMATE_RADIUS), m -> m.m_6084_())) {
            monster.m_6469_(this.m_269291_().m_269333_(this), AXLEY_DAMAGE);
        }

        playJeffSound(ModSounds.JEFF_AXLEY_ULTIMATE);
        player.m_5661_(Component.m_237113_("WRATH OF AXLEY!").m_130940_(ChatFormatting.RED), true);
    }

    /**
     * It's Jeff: a dive in a water spiral, then every monster within 8 blocks is swallowed (held
     * inside Jeff) for 3 seconds plus 1 per upgrade level, then spat out with 10 damage. Needs a
     * full charge; the charge is 0 while it runs, so it cannot overlap.
     */
    public void commandItsJeff(Player player) {
        if (this.m_9236_().f_46443_) {
            return;
        }

        int charge = getJeffUltimateCharge();
        if (charge < MAX_CHARGE) {
            playJeffSound(charge >= 90 ? ModSounds.ITS_JEFF_90 : ModSounds.ITS_JEFF_LOW);
            player.m_5661_(Component.m_237113_("It's Jeff is not ready yet: " + charge + "%")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return;
        }

        this.f_19804_.m_135381_(DATA_JEFF_ULTIMATE_CHARGE, 0);
        this.itsJeffDiveTicks = DIVE_TIME;
        this.m_21573_().m_26573_();

        WaterSpiralEntity spiral = new WaterSpiralEntity(ModEntities.WATER_SPIRAL.get(), this.m_9236_());
        spiral.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_9236_().m_7967_(spiral);

        playJeffSound(ModSounds.ITS_JEFF_DIVE);
        player.m_5661_(Component.m_237113_("IT'S JEFF!").m_130940_(ChatFormatting.AQUA), true);
    }

    private void tickItsJeff() {
        if (itsJeffDiveTicks > 0) {
            this.m_21573_().m_26573_();
            if (--itsJeffDiveTicks == 0) {
                swallowHostiles();
            }
        }

        if (swallowTicks > 0) {
            // Swallowed monsters stay inside Jeff and cannot move.
            for (LivingEntity entity : swallowed) {
                if (entity.m_6084_()) {
                    entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                    entity.m_20334_(0.0D, 0.0D, 0.0D);
                }
            }
            if (--swallowTicks == 0) {
                spitOut();
            }
        }
    }

    private void swallowHostiles() {
        swallowed.clear();
        swallowed.addAll(this.m_9236_().m_6443_(Monster.class, this.m_20191_().m_82400_(ULTIMATE_RADIUS), m -> m.m_6084_()));
        swallowTicks = SWALLOW_TIME + 20 * getItsJeffUpgradeLevel();
        playJeffSound(ModSounds.ITS_JEFF_SWALLOW);
    }

    /**
     * Throws every swallowed monster out in a random direction with 10 damage, with a splash.
     */
    private void spitOut() {
        for (LivingEntity entity : swallowed) {
            if (!entity.m_6084_()) {
                continue;
            }
            double angle = this.f_19796_.m_188500_() * Math.PI * 2.0D;
            entity.m_6034_(this.m_20185_() + Math.cos(angle) * 1.5D, this.m_20186_() + 0.5D, this.m_20189_() + Math.sin(angle) * 1.5D);
            entity.m_20334_(Math.cos(angle) * 0.8D, 0.6D, Math.sin(angle) * 0.8D);
            entity.m_6469_(this.m_269291_().m_269333_(this), SPIT_DAMAGE);
        }
        swallowed.clear();

        WaterSplashEntity splash = new WaterSplashEntity(ModEntities.WATER_SPLASH.get(), this.m_9236_());
        splash.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        this.m_9236_().m_7967_(splash);

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ModParticles.WATER_SPLASH.get(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(),
                    40, 1.0D, 0.5D, 1.0D, 0.2D);
        }
        playJeffSound(ModSounds.ITS_JEFF_SPIT);
    }

    /**
     * Lets swallowed monsters go without damage, when It's Jeff is cut short.
     */
    private void releaseSwallowed() {
        swallowed.clear();
        swallowTicks = 0;
        itsJeffDiveTicks = 0;
    }

    private void addUltimateCharge(int amount) {
        this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, Math.min(MAX_CHARGE, getUltimateCharge() + amount));
    }

    // ITS_JEFF_READY plays once, when the charge first reaches 100.
    private void addJeffUltimateCharge(int amount) {
        int before = getJeffUltimateCharge();
        int after = Math.min(MAX_CHARGE, before + amount);
        if (after == before) {
            return;
        }
        this.f_19804_.m_135381_(DATA_JEFF_ULTIMATE_CHARGE, after);
        if (after >= MAX_CHARGE) {
            playJeffSound(ModSounds.ITS_JEFF_READY);
        }
    }

    public int getUltimateCharge() {
        return this.f_19804_.m_135370_(DATA_ULTIMATE_CHARGE);
    }

    public int getJeffUltimateCharge() {
        return this.f_19804_.m_135370_(DATA_JEFF_ULTIMATE_CHARGE);
    }

    // ===== 技能 =====
    public int getAquaBurstShotsLeft() {
        return this.f_19804_.m_135370_(DATA_AQUA_SHOTS);
    }

    public int getMaxAquaBurstShots() {
        return MAX_AQUA_SHOTS;
    }

    public int getHealBubblesLeft() {
        return this.f_19804_.m_135370_(DATA_HEAL_BUBBLES);
    }

    public int getMaxHealBubbles() {
        return MAX_HEAL_BUBBLES;
    }

    public int getUpgradePoints() {
        return this.f_19804_.m_135370_(DATA_UPGRADE_POINTS);
    }

    public int getAquaUpgradeLevel() {
        return this.f_19804_.m_135370_(DATA_AQUA_LEVEL);
    }

    public int getHealUpgradeLevel() {
        return this.f_19804_.m_135370_(DATA_HEAL_LEVEL);
    }

    public int getBiteUpgradeLevel() {
        return this.f_19804_.m_135370_(DATA_BITE_LEVEL);
    }

    public int getCutenessUpgradeLevel() {
        return this.f_19804_.m_135370_(DATA_CUTENESS_LEVEL);
    }

    public int getItsJeffUpgradeLevel() {
        return this.f_19804_.m_135370_(DATA_ITSJEFF_LEVEL);
    }

    /**
     * Skill keys as UpgradeJeffPacket sends them: "aqua", "heal", "bite", "itsjeff", "cuteness".
     * Costs one point; levels stop at 5. Returns whether the level went up.
     */
    public boolean upgradeSkill(String skill) {
        EntityDataAccessor<Integer> level = switch (skill) {
            case "aqua" -> DATA_AQUA_LEVEL;
            case "heal" -> DATA_HEAL_LEVEL;
            case "bite" -> DATA_BITE_LEVEL;
            case "itsjeff" -> DATA_ITSJEFF_LEVEL;
            case "cuteness" -> DATA_CUTENESS_LEVEL;
            default -> null;
        };

        if (level == null || getUpgradePoints() <= 0 || this.f_19804_.m_135370_(level) >= MAX_SKILL_LEVEL) {
            return false;
        }

        this.f_19804_.m_135381_(level, this.f_19804_.m_135370_(level) + 1);
        this.f_19804_.m_135381_(DATA_UPGRADE_POINTS, getUpgradePoints() - 1);
        applyBiteDamage();
        return true;
    }

    // 每级咬伤 +1
    private void applyBiteDamage() {
        setAttributeBase(Attributes.f_22281_, BASE_BITE_DAMAGE + getBiteUpgradeLevel());
    }

    private void setAttributeBase(Attribute attribute, double value) {
        AttributeInstance instance = this.m_21051_(attribute);
        if (instance != null) {
            instance.m_22100_(value);
        }
    }

    // ===== 心情 =====
    public int getMood() {
        return this.f_19804_.m_135370_(DATA_MOOD);
    }

    private void changeMood(int amount) {
        this.f_19804_.m_135381_(DATA_MOOD, Math.max(0, Math.min(MAX_MOOD, getMood() + amount)));
    }

    public String getMoodText() {
        int mood = getMood();
        if (mood >= MAX_MOOD) {
            return "Perfectly Happy";
        }
        if (mood >= 70) {
            return "Happy";
        }
        if (mood >= 40) {
            return "Okay";
        }
        if (mood >= 20) {
            return "Sad";
        }
        return "Upset";
    }

    // ===== 口味 =====
    private int getCraving() {
        return this.f_19804_.m_135370_(DATA_CRAVING);
    }

    private void setCraving(int craving) {
        this.f_19804_.m_135381_(DATA_CRAVING, Math.max(0, Math.min(CRAVING_NAMES.length - 1, craving)));
    }

    // 换一个不同的口味
    private void newCraving() {
        int next = this.f_19796_.m_188503_(CRAVING_NAMES.length - 1);
        setCraving(next >= getCraving() ? next + 1 : next);
    }

    private static Item cravingItem(int craving) {
        return switch (craving) {
            case 1 -> Items.f_42527_;
            case 2 -> Items.f_42530_;
            case 3 -> Items.f_42531_;
            case 4 -> Items.f_42572_;
            case 5 -> Items.f_42575_;
            default -> Items.f_42526_;
        };
    }

    public String getFavoriteFoodName() {
        return CRAVING_NAMES[getCraving()];
    }

    public boolean isEating() {
        return this.f_19804_.m_135370_(DATA_EATING_FOOD) >= 0;
    }

    /**
     * A new stack of the food being eaten, or EMPTY; the renderer asks every frame.
     */
    public ItemStack getEatingItem() {
        int food = this.f_19804_.m_135370_(DATA_EATING_FOOD);
        return food >= 0 ? new ItemStack(cravingItem(food)) : ItemStack.f_41583_;
    }

    // ===== 请求 =====
    private int getRequest() {
        return this.f_19804_.m_135370_(DATA_REQUEST);
    }

    public String getCurrentRequestText() {
        return switch (getRequest()) {
            case REQUEST_FEED -> "Feed me " + getFavoriteFoodName() + "!";
            case REQUEST_COME -> "Can I come with you?";
            case REQUEST_HUG -> "Hug me!";
            case REQUEST_PLAY -> "Play with me! (Fetch or Play)";
            case REQUEST_DANCE -> "Dance with me! (Dance or MP4 music)";
            default -> "None";
        };
    }

    /**
     * Sets a request of type 0..4 at once, replacing any pending one. Used by /jeffrequest.
     */
    public void debugForceRequest(int type) {
        if (this.m_9236_().f_46443_ || type < REQUEST_FEED || type > REQUEST_DANCE) {
            return;
        }
        startRequest(type);
    }

    /**
     * Tells the owner what Jeff wants; "can I come" adds clickable [Yes] and [No] that run
     * /jeffcome_yes and /jeffcome_no.
     */
    private void startRequest(int type) {
        this.f_19804_.m_135381_(DATA_REQUEST, type);
        this.requestTimer = nextRequestDelay();

        Player owner = getOwnerPlayer();
        if (owner == null) {
            return;
        }

        MutableComponent message = Component.m_237113_("Jeff: " + getCurrentRequestText()).m_130940_(ChatFormatting.GOLD);
        if (type == REQUEST_COME) {
            message.m_7220_(Component.m_237113_(" "))
                    .m_7220_(clickable("[Yes]", ChatFormatting.GREEN, "/jeffcome_yes"))
                    .m_7220_(Component.m_237113_(" "))
                    .m_7220_(clickable("[No]", ChatFormatting.RED, "/jeffcome_no"));
        }
        owner.m_5661_(message, false);
    }

    private static MutableComponent clickable(String text, ChatFormatting color, String command) {
        return Component.m_237113_(text).m_130938_(style -> style
                .m_131140_(color)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command)));
    }

    // 下一个请求：2 到 4 分钟后
    private int nextRequestDelay() {
        return 2400 + this.f_19796_.m_188503_(2400);
    }

    /**
     * Fulfilling the pending request of this type gives mood +10 and one upgrade point; any other
     * type does nothing.
     */
    private void fulfillRequest(int type) {
        if (getRequest() != type) {
            return;
        }

        this.f_19804_.m_135381_(DATA_REQUEST, REQUEST_NONE);
        this.requestTimer = nextRequestDelay();
        changeMood(10);
        this.f_19804_.m_135381_(DATA_UPGRADE_POINTS, getUpgradePoints() + 1);

        Player owner = getOwnerPlayer();
        if (owner != null) {
            owner.m_5661_(Component.m_237113_("Jeff is happy you did what he asked! +1 upgrade point")
                    .m_130940_(ChatFormatting.GREEN), false);
        }
    }

    /**
     * /jeffcome_yes: Jeff climbs onto the player's shoulder, and a pending "can I come" request is
     * fulfilled.
     */
    public void acceptCanICome(ServerPlayer player) {
        if (isRecovering()) {
            return;
        }
        stopActivities();
        startShoulderRide(player);
        fulfillRequest(REQUEST_COME);
    }

    /**
     * /jeffcome_no: a pending "can I come" request is dropped and Jeff is sad (mood -5).
     */
    public void declineCanICome() {
        if (getRequest() != REQUEST_COME) {
            return;
        }

        this.f_19804_.m_135381_(DATA_REQUEST, REQUEST_NONE);
        this.requestTimer = nextRequestDelay();
        changeMood(-5);
        playJeffSound(ModSounds.JEFF_SAD);
    }

    // ===== 外观 =====
    public JeffVariant getVariant() {
        return JeffVariant.byId(this.f_19804_.m_135370_(DATA_VARIANT));
    }

    private void setVariant(JeffVariant variant) {
        this.f_19804_.m_135381_(DATA_VARIANT, variant.getId());
    }

    public boolean isCommandSleeping() {
        return this.f_19804_.m_135370_(DATA_COMMAND_SLEEPING);
    }

    public boolean hasSunglasses() {
        return this.f_19804_.m_135370_(DATA_SUNGLASSES);
    }

    public boolean hasBackpack() {
        return this.f_19804_.m_135370_(DATA_BACKPACK);
    }

    /**
     * Reads the three special backpack slots: a saddle in slot 0 shows the backpack, a Jeff
     * armor piece in slot 1 sets armor and knockback resistance (its regeneration is applied in
     * the tick), JEFF_SUNGLASSES in slot 2 shows the sunglasses.
     */
    private void updateBackpackEffects() {
        this.f_19804_.m_135381_(DATA_BACKPACK, this.backpack.m_8020_(0).m_150930_(Items.f_42450_));

        JeffArmorItem armor = this.backpack.m_8020_(1).m_41720_() instanceof JeffArmorItem item ? item : null;
        setAttributeBase(Attributes.f_22284_, armor != null ? armor.getArmorBonus() : 0.0D);
        setAttributeBase(Attributes.f_22278_, armor != null ? armor.getKnockbackResistance() : 0.0D);

        this.f_19804_.m_135381_(DATA_SUNGLASSES, this.backpack.m_8020_(2).m_150930_(ModItems.JEFF_SUNGLASSES.get()));
    }

    // ===== 声音 =====
    private void playJeffSound(RegistryObject<SoundEvent> sound) {
        this.m_5496_(sound.get(), 1.0F, 1.0F);
    }

    // 睡觉时安静
    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        if (isRecovering() || isCommandSleeping()) {
            return null;
        }
        return this.f_19796_.m_188503_(2) == 0 ? ModSounds.JEFF_IDLE.get() : ModSounds.JEFF_IDLE_1.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.JEFF_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.JEFF_DEATH.get();
    }

    private void spawnHearts() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123750_, this.m_20185_(), this.m_20186_() + 0.8D, this.m_20189_(),
                    5, 0.3D, 0.3D, 0.3D, 0.02D);
        }
    }

    @Nullable
    private Player getOwnerPlayer() {
        return this.m_269323_() instanceof Player player ? player : null;
    }

    // ===== 存档 =====
    /**
     * Saves everything but the running activities (dance, fetch, play, treasure search, shoulder
     * ride, It's Jeff), which a reloaded Jeff simply does not continue.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The ride is not saved, so neither is the no-gravity it set; a reloaded Jeff falls again.
        if (isShoulderRiding()) {
            tag.m_128379_("NoGravity", false);
        }

        tag.m_128405_("Variant", getVariant().getId());
        tag.m_128405_("Mood", getMood());
        tag.m_128405_("Craving", getCraving());
        tag.m_128405_("Request", getRequest());
        tag.m_128405_("RequestTimer", requestTimer);
        tag.m_128405_("UltimateCharge", getUltimateCharge());
        tag.m_128405_("JeffUltimateCharge", getJeffUltimateCharge());
        tag.m_128405_("AquaShots", getAquaBurstShotsLeft());
        tag.m_128405_("HealBubbles", getHealBubblesLeft());
        tag.m_128405_("UpgradePoints", getUpgradePoints());
        tag.m_128405_("AquaLevel", getAquaUpgradeLevel());
        tag.m_128405_("HealLevel", getHealUpgradeLevel());
        tag.m_128405_("BiteLevel", getBiteUpgradeLevel());
        tag.m_128405_("CutenessLevel", getCutenessUpgradeLevel());
        tag.m_128405_("ItsJeffLevel", getItsJeffUpgradeLevel());
        tag.m_128379_("Aggressive", aggressive);
        tag.m_128379_("CommandSleeping", isCommandSleeping());
        tag.m_128379_("Recovering", isRecovering());
        tag.m_128379_("RecoveryReady", this.f_19804_.m_135370_(DATA_RECOVERY_READY));
        tag.m_128405_("RecoveryTicks", recoveryTicks);
        tag.m_128405_("TreasureCooldown", treasureCooldown);

        if (recoveryBedPos != null && recoveryBedDimension != null) {
            tag.m_128405_("BedX", recoveryBedPos.m_123341_());
            tag.m_128405_("BedY", recoveryBedPos.m_123342_());
            tag.m_128405_("BedZ", recoveryBedPos.m_123343_());
            tag.m_128359_("BedDimension", recoveryBedDimension.toString());
        }

        // UUIDs joined with commas.
        StringBuilder trusted = new StringBuilder();
        for (UUID uuid : trustedPlayers) {
            if (trusted.length() > 0) {
                trusted.append(',');
            }
            trusted.append(uuid);
        }
        tag.m_128359_("Trusted", trusted.toString());

        // Non-empty slots only, as "Slot<index>".
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < this.backpack.m_6643_(); i++) {
            ItemStack stack = this.backpack.m_8020_(i);
            if (!stack.m_41619_()) {
                items.m_128365_("Slot" + i, stack.m_41739_(new CompoundTag()));
            }
        }
        tag.m_128365_("Backpack", items);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        this.f_19804_.m_135381_(DATA_VARIANT, JeffVariant.byId(tag.m_128451_("Variant")).getId());
        this.f_19804_.m_135381_(DATA_MOOD, Math.max(0, Math.min(MAX_MOOD, readInt(tag, "Mood", START_MOOD))));
        setCraving(tag.m_128451_("Craving"));
        int request = readInt(tag, "Request", REQUEST_NONE);
        this.f_19804_.m_135381_(DATA_REQUEST, request >= REQUEST_FEED && request <= REQUEST_DANCE ? request : REQUEST_NONE);
        this.requestTimer = tag.m_128451_("RequestTimer");
        this.f_19804_.m_135381_(DATA_ULTIMATE_CHARGE, Math.min(MAX_CHARGE, tag.m_128451_("UltimateCharge")));
        this.f_19804_.m_135381_(DATA_JEFF_ULTIMATE_CHARGE, Math.min(MAX_CHARGE, tag.m_128451_("JeffUltimateCharge")));
        this.f_19804_.m_135381_(DATA_AQUA_SHOTS, Math.min(MAX_AQUA_SHOTS, readInt(tag, "AquaShots", MAX_AQUA_SHOTS)));
        this.f_19804_.m_135381_(DATA_HEAL_BUBBLES, Math.min(MAX_HEAL_BUBBLES, readInt(tag, "HealBubbles", MAX_HEAL_BUBBLES)));
        this.f_19804_.m_135381_(DATA_UPGRADE_POINTS, tag.m_128451_("UpgradePoints"));
        this.f_19804_.m_135381_(DATA_AQUA_LEVEL, Math.min(MAX_SKILL_LEVEL, tag.m_128451_("AquaLevel")));
        this.f_19804_.m_135381_(DATA_HEAL_LEVEL, Math.min(MAX_SKILL_LEVEL, tag.m_128451_("HealLevel")));
        this.f_19804_.m_135381_(DATA_BITE_LEVEL, Math.min(MAX_SKILL_LEVEL, tag.m_128451_("BiteLevel")));
        this.f_19804_.m_135381_(DATA_CUTENESS_LEVEL, Math.min(MAX_SKILL_LEVEL, tag.m_128451_("CutenessLevel")));
        this.f_19804_.m_135381_(DATA_ITSJEFF_LEVEL, Math.min(MAX_SKILL_LEVEL, tag.m_128451_("ItsJeffLevel")));
        this.aggressive = tag.m_128471_("Aggressive");
        this.f_19804_.m_135381_(DATA_COMMAND_SLEEPING, tag.m_128471_("CommandSleeping"));
        this.f_19804_.m_135381_(DATA_RECOVERING, tag.m_128471_("Recovering"));
        this.f_19804_.m_135381_(DATA_RECOVERY_READY, tag.m_128471_("RecoveryReady"));
        this.recoveryTicks = tag.m_128451_("RecoveryTicks");
        this.treasureCooldown = tag.m_128451_("TreasureCooldown");

        if (tag.m_128441_("BedDimension")) {
            this.recoveryBedPos = new BlockPos(tag.m_128451_("BedX"), tag.m_128451_("BedY"), tag.m_128451_("BedZ"));
            this.recoveryBedDimension = new ResourceLocation(tag.m_128461_("BedDimension"));
        } else {
            this.recoveryBedPos = null;
            this.recoveryBedDimension = null;
        }

        trustedPlayers.clear();
        for (String uuid : tag.m_128461_("Trusted").split(",")) {
            if (!uuid.isEmpty()) {
                trustedPlayers.add(UUID.fromString(uuid));
            }
        }

        CompoundTag items = tag.m_128469_("Backpack");
        for (int i = 0; i < this.backpack.m_6643_(); i++) {
            String key = "Slot" + i;
            this.backpack.m_6836_(i, items.m_128441_(key) ? ItemStack.m_41712_(items.m_128469_(key)) : ItemStack.f_41583_);
        }

        updateBackpackEffects();
        applyBiteDamage();
    }

    /**
     * A value missing from the tag keeps its fresh-Jeff default: vanilla /summon loads a tag that
     * holds only the id, where a plain read would give mood 0, no shots and a feed request.
     */
    private static int readInt(CompoundTag tag, String key, int fallback) {
        return tag.m_128441_(key) ? tag.m_128451_(key) : fallback;
    }

    // ===== 动画 =====
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The first state that holds picks the loop: shoulder, sleep (recovering or commanded),
        // dance, sit, walk, idle.
        controllers.add(new AnimationController<>(this, "movement_controller", 5, state -> {
            if (isShoulderRiding()) {
                return state.setAndContinue(SHOULDER);
            }
            if (isRecovering() || isCommandSleeping()) {
                return state.setAndContinue(SLEEP);
            }
            if (isDancing()) {
                return state.setAndContinue(DANCE);
            }
            if (this.m_21825_()) {
                return state.setAndContinue(SIT);
            }
            if (state.isMoving()) {
                return state.setAndContinue(WALK);
            }
            return state.setAndContinue(IDLE);
        }));

        // Stops by default and plays only when triggered with these names.
        controllers.add(new AnimationController<>(this, "action_controller", 0, state -> PlayState.STOP)
                .triggerableAnim("bite", RawAnimation.begin().thenPlay("bite"))
                .triggerableAnim("hug", RawAnimation.begin().thenPlay("hug"))
                .triggerableAnim("eat", RawAnimation.begin().thenPlay("eat")));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Where an owner's Jeff was last seen: its block, level and UUID.
     */
    public static class LastJeffLocation {
        public final BlockPos pos;
        public final ResourceKey<Level> dimension;
        public final UUID jeffUuid;

        public LastJeffLocation(BlockPos pos, ResourceKey<Level> dimension, UUID jeffUuid) {
            this.pos = pos;
            this.dimension = dimension;
            this.jeffUuid = jeffUuid;
        }
    }
}
