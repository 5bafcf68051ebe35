/*
 * Builds the screen layout for a Jeff's 30-slot backpack container above the player's inventory.
 * Container slots 0 to 2 are one-item special slots, and slots 3 to 29 form a 3x9 grid; then come
 * the player's 27 main slots and 9 hotbar slots. The owner's saveCallback runs on every container
 * change and again when the menu closes, so the owner can persist the contents. The shorter
 * constructors pass a no-op callback, and the shortest also passes a fresh, empty
 * SimpleContainer(30).
 */
package com.example.examplemod.menu;

import com.example.examplemod.item.custom.JeffArmorItem;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class JeffBackpackMenu extends AbstractContainerMenu {
    private final Container container;
    /**
     * Never null when built through these constructors; it defaults to an empty lambda.
     */
    private final Runnable saveCallback;

    public JeffBackpackMenu(int id, Inventory playerInventory) {
        this(id, playerInventory, new SimpleContainer(30), () -> {});
    }

    public JeffBackpackMenu(int id, Inventory playerInventory, Container container) {
        this(id, playerInventory, container, () -> {});
    }

    public JeffBackpackMenu(int id, Inventory playerInventory, Container container, Runnable saveCallback) {
        super(ModMenuTypes.JEFF_BACKPACK_MENU.get(), id);
        this.container = container;
        this.saveCallback = saveCallback;
        this.container.m_5856_(playerInventory.f_35978_);

        // Slot 0 accepts only stacks that match Items.f_42450_, and it returns 1 from m_6641_, as
        // slots 1 and 2 also do.
        this.m_38897_(new Slot(container, 0, 8, 18) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42450_);
            }

            @Override
            public int m_6641_() {
                return 1;
            }
        });
        // Slot 1 accepts only stacks whose m_41720_ is a JeffArmorItem.
        this.m_38897_(new Slot(container, 1, 8, 38) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() instanceof JeffArmorItem;
            }

            @Override
            public int m_6641_() {
                return 1;
            }
        });
        // Slot 2 overrides only m_6641_, so it keeps the default Slot acceptance.
        this.m_38897_(new Slot(container, 2, 8, 58) {
            @Override
            public int m_6641_() {
                return 1;
            }
        });

        // Container indices go on from 3. For example, row 0, col 0 is index 3 at (44, 18), and
        // row 2, col 8 is index 29 at (188, 54), which uses up exactly the 30 slots of the default
        // container.
        int slotIndex = 3;
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(container, slotIndex++, 44 + col * 18, 18 + row * 18));
            }
        }

        // Player main-inventory indices are col + row * 9 + 9, giving 9 to 35 (row 1, col 0 is
        // 18), drawn from y = 88. The hotbar indices 0 to 8 follow at y = 146, so in the menu
        // these become slots 30 to 56 and 57 to 65.
        for(int row = 0; row < 3; ++row) {
            for(int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 88 + row * 18));
            }
        }

        for(int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 146));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        // The callback runs before the superclass close logic and before
        // container.m_5785_(player).
        this.saveCallback.run();
        super.m_6877_(player);
        this.container.m_5785_(player);
    }

    @Override
    public void m_6199_(Container container) {
        // Each change notice reaches the callback after the superclass has handled it.
        super.m_6199_(container);
        this.saveCallback.run();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns ItemStack.f_41583_ for any index, without moving any stack.
        return ItemStack.f_41583_;
    }
}
