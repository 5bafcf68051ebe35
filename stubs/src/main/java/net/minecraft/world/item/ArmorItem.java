// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.type = type;
    }

    // Right-click puts the armor into its empty armor slot.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        NonNullList<ItemStack> armor = player.m_150109_().f_35975_;
        // Fails when the slot is taken, unlike Minecraft, which swaps the worn piece into the
        // hand.
        if (!armor.get(type.armorSlotIndex).m_41619_()) return InteractionResultHolder.m_19100_(stack);
        armor.set(type.armorSlotIndex, stack.m_41777_());
        stack.m_41764_(0);
        return InteractionResultHolder.m_19090_(stack);
    }

    public enum Type {
        HELMET(3), CHESTPLATE(2), LEGGINGS(1), BOOTS(0);

        // Index in Inventory.f_35975_ (0 boots .. 3 helmet).
        public final int armorSlotIndex;

        Type(int armorSlotIndex) { this.armorSlotIndex = armorSlotIndex; }
    }
}
