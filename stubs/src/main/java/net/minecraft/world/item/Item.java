// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable private IClientItemExtensions clientExtensions;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
    }

    @Override
    public Item m_5456_() { return this; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) { return false; }

    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    // Stand-in: the attack damage this item adds when held (vanilla's attribute modifier).
    public double getAttackDamageWhenHeld() { return 0.0D; }

    public int m_41459_() { return maxStackSize; }

    public int m_41462_() { return maxDamage; }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    // Forge asks the item for its client extension once and keeps it; an item that gives none gets the default.
    public IClientItemExtensions clientExtensions() {
        if (clientExtensions == null) initializeClient(extensions -> clientExtensions = extensions);
        if (clientExtensions == null) clientExtensions = new IClientItemExtensions() { };
        return clientExtensions;
    }

    /**
     * Gives the full namespaced id, or "null" for an unregistered item, where Minecraft's
     * Item.toString gives only the id's path.
     */
    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;

        /**
         * Does not check for a max damage already set; Minecraft throws here when a damageable
         * item is given a stack size.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }

        // A damageable item stacks to one.
        public Properties m_41499_(int damage) {
            if (maxDamage == 0) {
                maxDamage = damage;
                maxStackSize = 1;
            }
            return this;
        }
    }
}
