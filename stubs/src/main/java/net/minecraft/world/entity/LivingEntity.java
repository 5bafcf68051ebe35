// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fluids.FluidType;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private int lastHurtByPlayerTime;
    private int airSupply = 300;
    private boolean dead;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.m_22297_(type).createInstances();
        m_21153_(m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() { f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F); }

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }

    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(m_21233_(), health))); }
    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    /**
     * Posts no LivingHealEvent, so listeners cannot change or cancel the heal as Forge's heal lets
     * them.
     */
    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    // Posts LivingHurtEvent, lowers health by the (armor-reduced) amount, knocks back from the direct source.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Vanilla hurt first posts LivingAttackEvent and honours post-hit invulnerability ticks
        // and shield blocking; none of these happen here.
        if (m_9236_().f_46443_ || m_213877_() || m_21224_() || m_6673_(source)) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        amount = event.getAmount();
        if (amount <= 0.0F) return false;
        // Armor removes a min(20, armor)/25 share whatever the hit; vanilla first lowers armor by
        // damage/(2 + toughness/4), floored at a fifth, so armor 10 against 10 damage leaves 8
        // there and 6 here.
        amount *= (float) (1.0 - Math.min(20.0, m_21133_(Attributes.f_22284_)) / 25.0);
        if (source.m_7639_() instanceof Player) lastHurtByPlayerTime = 100;
        Entity direct = source.m_7640_();
        if (direct != null) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        m_21153_(m_21223_() - amount);
        if (m_21224_()) {
            m_6667_(source);
        } else {
            m_5496_(m_7975_(source), 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * No LivingDeathEvent is posted, so Forge listeners can neither see nor cancel this death;
     * looting is also always 0, where vanilla takes it from the killer.
     */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        dead = true;
        m_5496_(m_5592_(), 1.0F, 1.0F);
        m_7472_(source, 0, lastHurtByPlayerTime > 0);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { }
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; }
    @Nullable protected SoundEvent m_5592_() { return null; }

    // Dead entities leave the level 20 ticks after dying.
    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ >= 20 && !m_9236_().f_46443_) m_142687_(RemovalReason.KILLED);
    }

    // Pushes away from (x, z), where x and z point from this entity toward the source.
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        double length = Math.sqrt(x * x + z * z);
        if (strength <= 0.0 || length < 1.0E-5) return;
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ / 2 - x / length * strength, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_,
                v.f_82481_ / 2 - z / length * strength);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.putIfAbsent(effect.m_19544_(), effect);
        return old == null || old.m_19558_(effect);
    }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public InteractionHand m_7655_() { return usedItemHand; }
    protected void setUsedItemHand(InteractionHand hand) { this.usedItemHand = hand; }
    public void m_21190_(InteractionHand hand) { } // break particles are client visuals only

    public boolean m_6147_() {
        BlockState state = m_9236_().m_8055_(m_20183_());
        return state.m_60713_(Blocks.f_50191_) || state.m_60713_(Blocks.f_50702_) || state.m_60713_(Blocks.f_50704_);
    }

    // True when no solid block lies on the straight line between the two eye positions.
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_();
        Vec3 step = other.m_146892_().m_82546_(from);
        int steps = (int) Math.ceil(step.m_82553_() / 0.1);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.m_82549_(step.m_82490_((double) i / steps));
            if (isSolid(BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_))) return false;
        }
        return true;
    }

    public boolean canDrownInFluidType(FluidType type) { return true; }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (m_6084_() && !m_9236_().f_46443_) {
            BlockPos eyes = BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_());
            boolean drowning = m_5842_() && canDrownInFluidType(m_9236_().m_6425_(eyes).getFluidType())
                    && !m_21023_(MobEffects.f_19608_);
            airSupply = drowning ? airSupply - 1 : Math.min(300, airSupply + 4);
            if (airSupply <= -20) {
                airSupply = 0;
                m_6469_(m_269291_().m_269063_(), 2.0F);
            }
        }
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (m_21224_()) m_6153_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            // Each effect ticks and is removed when it runs out.
            for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
                if (!effect.m_19552_(this, () -> { })) activeEffects.remove(effect.m_19544_(), effect);
            }
            if (!m_21224_()) serverAiStep();
        }
        travel();
    }

    protected void serverAiStep() { }

    // Moves by the current motion, then applies gravity and drag (stronger in water).
    protected void travel() {
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 v = m_20184_();
        boolean water = m_20069_();
        double gravity = m_20068_() ? 0.0 : water ? 0.02 : 0.08;
        // Ground drag is fixed at 0.546 (0.6 × 0.91); vanilla multiplies 0.91 by the friction of
        // the block below, so ice (0.98) keeps 0.8918 there.
        double horizontal = water ? 0.8 : m_20096_() ? 0.546 : 0.91;
        m_20334_(v.f_82479_ * horizontal, (v.f_82480_ - gravity) * (water ? 0.8 : 0.98), v.f_82481_ * horizontal);
    }

    /**
     * Only health is saved, so active effects and attribute modifiers, written by vanilla as
     * ActiveEffects and Attributes, do not survive a save.
     */
    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", m_21223_()); }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
