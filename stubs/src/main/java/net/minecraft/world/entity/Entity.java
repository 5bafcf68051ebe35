// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Boolean> DATA_SHIFT_KEY_DOWN = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SPRINTING = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);

    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Vec3 stuckSpeedMultiplier = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb;
    private boolean onGround;
    private boolean noGravity;
    private boolean wasTouchingWater;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    protected float eyeHeight;
    public boolean f_19794_;
    public int f_19797_;
    public float f_19789_;
    public float f_19787_; // walked distance: 0.6 per block moved sideways
    public boolean f_19862_;
    public boolean f_19863_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.eyeHeight = type.m_20679_() * 0.85F;
        m_6034_(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.f_19804_.m_135372_(DATA_SHIFT_KEY_DOWN, false);
        this.f_19804_.m_135372_(DATA_SPRINTING, false);
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int m_19879_() { return id; }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public Component m_7755_() { return Component.m_237115_(type.m_20675_()); }
    public String m_6302_() { return uuid.toString(); }
    // Entities outside players hear nothing; Player keeps what it is sent.
    public void m_213846_(Component message) { }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return position.f_82480_ + eyeHeight; }
    public Vec3 m_20182_() { return position; }
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public float m_20205_() { return type.m_20678_(); }

    public void m_6034_(double x, double y, double z) {
        double half = m_20205_() / 2.0;
        this.position = new Vec3(x, y, z);
        this.bb = new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half);
    }

    public AABB m_20191_() { return bb; }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    /**
     * Clamps every pitch to -90..90 and keeps NaN, while vanilla setXRot stores any finite pitch
     * unclamped and discards non-finite ones.
     */
    public void m_146926_(float xRot) { this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }

    // Direction the entity looks along, from its rotation (yaw 0 looks toward +z).
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20159_() { return false; } // no riding in the stand-in

    public void m_7601_(BlockState state, Vec3 multiplier) {
        this.f_19789_ = 0.0F;
        this.stuckSpeedMultiplier = multiplier;
    }

    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    // Moves by the given amount, stopping at solid blocks one axis at a time (y, then x, then z).
    public void m_6478_(MoverType type, Vec3 movement) {
        if (f_19794_) {
            m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_);
            return;
        }
        if (stuckSpeedMultiplier.m_82556_() > 1.0E-7) {
            movement = movement.m_82542_(stuckSpeedMultiplier.f_82479_, stuckSpeedMultiplier.f_82480_, stuckSpeedMultiplier.f_82481_);
            stuckSpeedMultiplier = Vec3.f_82478_;
            deltaMovement = Vec3.f_82478_;
        }
        // Vanilla clips y first, then the larger horizontal axis, against each block's real
        // collision shape and can step up ledges; this always clips y, x, z against whole unit
        // cubes.
        AABB box = bb;
        double dy = clipAxis(box, 1, movement.f_82480_);
        box = box.m_82386_(0, dy, 0);
        double dx = clipAxis(box, 0, movement.f_82479_);
        box = box.m_82386_(dx, 0, 0);
        double dz = clipAxis(box, 2, movement.f_82481_);
        boolean hitX = Math.abs(dx - movement.f_82479_) > 1.0E-7;
        boolean hitY = Math.abs(dy - movement.f_82480_) > 1.0E-7;
        boolean hitZ = Math.abs(dz - movement.f_82481_) > 1.0E-7;
        m_6034_(m_20185_() + dx, m_20186_() + dy, m_20189_() + dz);
        f_19787_ += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
        f_19862_ = hitX || hitZ;
        f_19863_ = hitY;
        onGround = hitY && movement.f_82480_ < 0;
        // Landing clears the fall distance without harm; vanilla first hands it to the block's
        // fallOn, which by default deals fall damage through causeFallDamage.
        if (onGround) {
            f_19789_ = 0.0F;
        } else if (dy < 0) {
            f_19789_ -= (float) dy;
        }
        Vec3 v = deltaMovement;
        deltaMovement = new Vec3(hitX ? 0 : v.f_82479_, hitY ? 0 : v.f_82480_, hitZ ? 0 : v.f_82481_);
        checkInsideBlocks();
    }

    // How far the box can go along one axis (0 x, 1 y, 2 z) before it meets a solid unit block.
    private double clipAxis(AABB box, int axis, double d) {
        if (d == 0 || level == null) return d;
        double[] lo = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] hi = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] sLo = lo.clone();
        double[] sHi = hi.clone();
        if (d > 0) sHi[axis] += d; else sLo[axis] += d;
        for (int x = (int) Math.floor(sLo[0]); x < Math.ceil(sHi[0]); x++) {
            for (int y = (int) Math.floor(sLo[1]); y < Math.ceil(sHi[1]); y++) {
                for (int z = (int) Math.floor(sLo[2]); z < Math.ceil(sHi[2]); z++) {
                    if (!isSolid(new BlockPos(x, y, z))) continue;
                    int k = axis == 0 ? x : axis == 1 ? y : z;
                    if (d > 0 && k >= hi[axis] - 1.0E-7) d = Math.min(d, k - hi[axis]);
                    else if (d < 0 && k + 1 <= lo[axis] + 1.0E-7) d = Math.max(d, k + 1 - lo[axis]);
                }
            }
        }
        return d;
    }

    // Non-air blocks are solid unless their collision shape is empty.
    protected boolean isSolid(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return !state.m_60795_() && !state.m_60812_(level, pos).m_83281_();
    }

    private Iterable<BlockPos> blocksInside() {
        AABB box = bb.m_82400_(-0.001);
        return BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_),
                BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_));
    }

    protected void checkInsideBlocks() {
        for (BlockPos pos : blocksInside()) {
            BlockState state = level.m_8055_(pos);
            if (!state.m_60795_()) state.m_60734_().m_7892_(state, level, pos, this);
        }
    }

    public boolean m_20069_() { return wasTouchingWater; }
    public boolean m_20072_() { return wasTouchingWater; }
    /**
     * Counts the eye as under water whenever its block holds water; vanilla also needs the eye to
     * sit below the fluid surface in that block.
     */
    public boolean m_5842_() { return isWaterAt(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_())); }

    private boolean isWaterAt(BlockPos pos) { return level.m_6425_(pos).m_205070_(FluidTags.f_13131_); }

    public boolean m_6144_() { return f_19804_.m_135370_(DATA_SHIFT_KEY_DOWN); }
    public void m_20260_(boolean down) { f_19804_.m_135381_(DATA_SHIFT_KEY_DOWN, down); }
    public boolean m_20142_() { return f_19804_.m_135370_(DATA_SPRINTING); }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public void m_7350_(EntityDataAccessor<?> key) { }

    public void m_8119_() { m_6075_(); }

    public void m_6075_() {
        f_19797_++;
        wasTouchingWater = false;
        // Any overlapped block holding water counts, however shallow; vanilla weighs the fluid
        // height against the box and also pushes the entity along the current.
        for (BlockPos pos : blocksInside()) wasTouchingWater |= isWaterAt(pos);
        if (wasTouchingWater) f_19789_ = 0.0F;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Always false here, whereas vanilla counts a removed entity, an invulnerable one and a
     * fire-immune one hit by fire as invulnerable.
     */
    public boolean m_6673_(DamageSource source) { return false; }

    // Recorded by the level (see Level.recordedSounds); a null sound plays nothing.
    public void m_5496_(@Nullable SoundEvent sound, float volume, float pitch) {
        // Always uses SoundSource.NEUTRAL and ignores silence, whereas vanilla skips silent
        // entities and uses getSoundSource, which players and hostile mobs override.
        if (sound != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public boolean m_6084_() { return removalReason == null; }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        if (level != null) level.removeEntity(this);
    }

    @Nullable public ItemEntity m_19998_(ItemLike item) { return m_19983_(new ItemStack(item)); }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.f_46443_) return null;
        ItemEntity drop = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(drop);
        return drop;
    }

    // Forge: data kept with the entity across saves, for mods.
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean m_20223_(CompoundTag tag) {
        if (m_213877_()) return false;
        tag.m_128359_("id", EntityType.m_20613_(type).toString());
        m_20240_(tag);
        return true;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Position and rotation go into separate PosX, PosY, PosZ, Yaw and Pitch entries and
        // motion is not saved, whereas vanilla writes Pos, Motion and Rotation lists.
        tag.m_128347_("PosX", m_20185_());
        tag.m_128347_("PosY", m_20186_());
        tag.m_128347_("PosZ", m_20189_());
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128362_("UUID", uuid);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        m_6034_(tag.m_128459_("PosX"), tag.m_128459_("PosY"), tag.m_128459_("PosZ"));
        m_146922_(tag.m_128457_("Yaw"));
        m_146926_(tag.m_128457_("Pitch"));
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    // The vanilla entry-point search finds a place only when the Nether or the End is one of the two levels;
    // this host has neither, so nothing moves.
    @Nullable
    public Entity m_5489_(ServerLevel destination) {
        return null;
    }

    // Forge: with a teleporter that is not the vanilla portal forcer, this entity keeps its position and arrives
    // in the destination as a fresh copy of the same type; this one leaves its level.
    @Nullable
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Posts no EntityTravelToDimensionEvent, so no listener can cancel the move, as Forge's
        // changeDimension first lets them.
        if (level.f_46443_ || m_213877_()) return null;
        Entity copy = type.m_20615_(destination);
        if (copy == null) return null;
        copy.m_20258_(m_20240_(new CompoundTag()));
        m_142687_(RemovalReason.CHANGED_DIMENSION);
        destination.m_7967_(copy);
        return copy;
    }
}
