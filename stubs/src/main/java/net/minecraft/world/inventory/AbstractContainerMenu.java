// Stand-in for Minecraft, written for this project.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /**
     * Returns null for a menu built without a type, unlike Minecraft, which throws.
     */
    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    // On close the carried stack goes back to the player's inventory, or is dropped when it does not fit.
    public void m_6877_(Player player) {
        // Runs for any player, unlike Minecraft, which acts only for a server player and drops the
        // stack when that player is dead or disconnected.
        if (carried.m_41619_()) return;
        if (!player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
        carried = ItemStack.f_41583_;
    }

    /**
     * Does nothing, unlike Minecraft, which broadcasts changes.
     */
    public void m_6199_(Container container) {}

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    // Stand-in click API: a left click picks up, places (respecting m_5857_ and m_6641_), merges or swaps.
    public void clickSlot(int index, Player player) {
        Slot slot = m_38853_(index);
        boolean changed = pickup(slot, player);
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
        if (changed) m_6199_(slot.f_40218_);
    }

    private boolean pickup(Slot slot, Player player) {
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (inSlot.m_41619_() || !slot.m_8010_(player)) return false;
            carried = slot.m_6201_(Math.min(inSlot.m_41613_(), inSlot.m_41741_()));
            return true;
        }
        if (!slot.m_5857_(carried)) return false;
        if (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, carried)) {
            int moved = Math.min(slot.m_5866_(carried) - inSlot.m_41613_(), carried.m_41613_());
            if (moved <= 0) return false;
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.m_41620_(moved));
            } else {
                inSlot.m_41769_(moved);
                carried.m_41774_(moved);
                slot.m_6654_();
            }
            return true;
        }
        if (carried.m_41613_() > slot.m_5866_(carried) || !slot.m_8010_(player)) return false;
        slot.m_5852_(carried);
        carried = inSlot;
        return true;
    }
}
