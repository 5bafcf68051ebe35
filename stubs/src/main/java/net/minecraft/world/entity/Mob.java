// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation;
    private final LookControl lookControl;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = new PathNavigation(this);
        this.lookControl = new LookControl(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    /**
     * Adds only follow range; Minecraft's version also adds attack knockback.
     */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() { }

    // Called once when the mob is spawned by a command or an egg, before it joins the level.
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        return data;
    }

    @Nullable protected SoundEvent m_7515_() { return null; }

    // After 80 quiet ticks, a 1 in 80 chance each tick to make the ambient sound.
    @Override
    public void m_6075_() {
        super.m_6075_();
        // Minecraft instead rolls nextInt(1000) against a counter that rises each tick, and plays
        // the sound at a randomized pitch, not the fixed 1.0 used here.
        if (m_6084_() && !m_9236_().f_46443_ && ++ambientSoundTime > 80 && m_217043_().m_188503_(80) == 0) {
            ambientSoundTime = 0;
            m_5496_(m_7515_(), 1.0F, 1.0F);
        }
    }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    // Goals of both selectors, then navigation, then the look control.
    @Override
    protected void serverAiStep() {
        // Minecraft also ticks sensing and the move and jump controls here.
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        lookControl.tick();
    }

    public boolean m_7327_(Entity target) {
        // Damage only; Minecraft also applies knockback and enchantments.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
}
