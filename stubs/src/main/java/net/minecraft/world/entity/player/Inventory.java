// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// Container indices: 0-35 items (0-8 hotbar), 36-39 armor (boots..helmet), 40 offhand.
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    // Merges into matching stacks first, then fills empty slots; true when the whole stack went in.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // Merges only into main slots, in index order, unlike Minecraft, which tries the selected
        // hotbar slot and then the offhand first.
        for (ItemStack existing : f_35974_) {
            if (existing.m_41619_() || !ItemStack.m_150942_(existing, stack)) continue;
            int moved = Math.min(stack.m_41613_(), existing.m_41741_() - existing.m_41613_());
            if (moved <= 0) continue;
            existing.m_41769_(moved);
            stack.m_41774_(moved);
            if (stack.m_41619_()) return true;
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(stack.m_41741_()));
        }
        return stack.m_41619_();
    }

    // Stand-in: per-tick Item.m_6883_ for every stack; only the selected hotbar slot is "selected".
    public void tick() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, list == f_35974_ && i == f_35977_);
            }
        }
    }

    @Override
    public int m_6643_() { return 41; }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = stack.m_41620_(count);
        if (stack.m_41619_()) m_6836_(slot, ItemStack.f_41583_);
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack.m_41619_() ? ItemStack.f_41583_ : stack);
                return;
            }
            slot -= list.size();
        }
    }

    /**
     * Ignores its argument and only asks whether the owner is alive, unlike Minecraft, which also
     * requires the other player to be within eight blocks.
     */
    @Override
    public boolean m_6542_(Player player) { return f_35978_.m_6084_(); }
}
