// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    // A chat line or action-bar line this player was shown.
    public record ReceivedMessage(Component text, boolean actionBar) { }

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<ReceivedMessage> receivedMessages = new ArrayList<>();
    @Nullable public AbstractContainerMenu f_36096_;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.eyeHeight = 1.62F;
    }

    public static AttributeSupplier.Builder m_36340_() {
        // Adds only attack damage and movement speed, unlike Minecraft, which also gives players
        // attack speed and luck.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public String m_6302_() { return name; }
    @Override public Component m_7755_() { return Component.m_237113_(name); }

    // Closes the open menu, if any (its m_6877_ runs).
    public void m_6915_() {
        AbstractContainerMenu menu = f_36096_;
        // Leaves no menu open, unlike Minecraft, which falls back to the player's own inventory
        // menu.
        f_36096_ = null;
        if (menu != null) menu.m_6877_(this);
    }

    /**
     * Records every message in a list, unlike Minecraft, where this Player method shows nothing
     * and only the server player sends it.
     */
    public void m_5661_(Component message, boolean actionBar) { receivedMessages.add(new ReceivedMessage(message, actionBar)); }
    @Override public void m_213846_(Component message) { m_5661_(message, false); }
    public List<ReceivedMessage> getReceivedMessages() { return receivedMessages; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // Throws the stack forward from the eyes.
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Ignores includeThrowerName and sets no pickup delay, unlike Minecraft, which sets a
        // forty-tick delay and records the thrower when asked.
        if (stack.m_41619_()) return null;
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        drop.m_20256_(m_20154_().m_82490_(0.3));
        if (!m_9236_().f_46443_) m_9236_().m_7967_(drop);
        return drop;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        inventory.tick();
        if (!m_9236_().f_46443_ && f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // A dead player stays in the level.
    @Override
    protected void m_6153_() { f_20919_++; }

    // Entry points for the launcher and tests, in vanilla order. Right-click in the air (Item.m_7203_).
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        setUsedItemHand(hand);
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.m_19095_() != stack) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    // Right-click on a face of a block (Item.m_6225_).
    public InteractionResult useItemOn(BlockPos pos, Direction face, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        setUsedItemHand(hand);
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        return stack.m_41720_().m_6225_(new UseOnContext(this, hand, new BlockHitResult(hit, face, pos, false)));
    }

    // Right-click on an entity: EntityInteract event, then the entity's m_6096_, then the item's m_6880_.
    public InteractionResult interactWith(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult result = target.m_6096_(this, hand);
        if (result.m_19077_()) return result;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && target instanceof LivingEntity living) {
            result = stack.m_41720_().m_6880_(stack, this, living, hand);
            if (result.m_19077_()) return result;
        }
        return InteractionResult.PASS;
    }

    // Falling, airborne, not climbing, in water, blind, riding or sprinting: a critical hit.
    public boolean isCriticalHit() {
        // Ignores attack charge, unlike Minecraft, which also needs the attack cooldown more than
        // ninety percent recharged.
        return f_19789_ > 0.0F && !m_20096_() && !m_6147_() && !m_20069_() && !m_21023_(MobEffects.f_19610_)
                && !m_20159_() && !m_20142_();
    }

    // Left-click on an entity: attack damage plus the item's, x1.5 when critical, then the item's m_7579_.
    public boolean attackEntity(Entity target) {
        ItemStack stack = m_21205_();
        float damage = (float) (m_21133_(Attributes.f_22281_) + stack.m_41720_().getAttackDamageWhenHeld());
        if (isCriticalHit() && target instanceof LivingEntity) damage *= 1.5F;
        boolean hurt = target.m_6469_(m_269291_().m_269075_(this), damage);
        if (hurt && target instanceof LivingEntity living && !stack.m_41619_()) stack.m_41720_().m_7579_(stack, living, this);
        return hurt;
    }

    // Breaking a block: BreakEvent, the level destroys it with drops, then the tool's m_6813_.
    public boolean breakBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        if (state.m_60795_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(m_9236_(), pos, state, this))) return false;
        ItemStack tool = m_21205_();
        boolean destroyed = m_9236_().m_46953_(pos, true, this);
        if (destroyed && !tool.m_41619_()) tool.m_41720_().m_6813_(tool, m_9236_(), state, pos, this);
        return destroyed;
    }

    // Forge: mining speed of the held item, slower in water and in the air, then PlayerEvent.BreakSpeed.
    public float getDigSpeed(BlockState state, @Nullable BlockPos pos) {
        ItemStack stack = m_21205_();
        float speed = stack.m_41619_() ? 1.0F : stack.m_41720_().m_8102_(stack, state);
        // Always divides in water, unlike Minecraft, where aqua affinity avoids this slowdown, and
        // efficiency, haste and mining fatigue are not applied either.
        if (m_20069_()) speed /= 5.0F;
        if (!m_20096_()) speed /= 5.0F;
        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(this, state, speed, pos);
        return MinecraftForge.EVENT_BUS.post(event) ? -1.0F : event.getNewSpeed();
    }
}
