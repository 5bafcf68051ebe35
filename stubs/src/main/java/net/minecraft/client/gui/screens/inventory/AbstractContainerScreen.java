// Stand-in for Minecraft, written for this project.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuAccess;
import net.minecraft.world.inventory.Slot;

// Draws background, widgets, slots and labels; a left click on a slot goes to the menu (on the server, see Minecraft).
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_ = f_97727_ - 94;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;
    @Nullable protected Slot f_97734_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T m_6262_() { return f_97732_; }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.inventory"), f_97730_, f_97731_, 0x404040, false);
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        f_97734_ = slotAt(mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            graphics.renderItem(f_96547_, slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (slot == f_97734_) graphics.m_280509_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16, 0x80FFFFFF);
        }
        m_280003_(graphics, mouseX, mouseY);
        graphics.renderItem(f_96547_, f_97732_.m_142621_(), mouseX - f_97735_ - 8, mouseY - f_97736_ - 8);
        graphics.m_280168_().m_85849_();
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            // Only the item's hover name is shown, while Minecraft shows every tooltip line of the
            // stack.
            graphics.renderTooltip(f_96547_, List.of(f_97734_.m_7993_().m_41786_().getString()), mouseX, mouseY);
        }
    }

    @Nullable private Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - f_97735_ - slot.f_40220_;
            double y = mouseY - f_97736_ - slot.f_40221_;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = slotAt(mouseX, mouseY);
        // Only a plain left click reaches a slot here, while Minecraft also handles right, middle,
        // shift and drag clicks on slots.
        if (slot == null || button != 0) return false;
        f_96541_.clickContainerSlot(f_97732_, f_97732_.f_38839_.indexOf(slot));
        return true;
    }

    public void m_7861_() { f_96541_.closeContainer(f_97732_); }
}
