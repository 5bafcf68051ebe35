// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// A dropped stack: falls, slides to a stop and disappears after five minutes.
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(f_19796_.m_188500_() * 0.2 - 0.1, 0.2, f_19796_.m_188500_() * 0.2 - 0.1);
        this.item = stack;
    }

    /**
     * (ItemEntity, 49) Ground friction is a fixed 0.588 here, unlike Minecraft, which multiplies
     * the friction of the block underneath by 0.98.
     */
    @Override
    protected void m_8097_() { }

    public ItemStack m_32055_() { return item; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_, v.f_82480_ - (m_20068_() ? 0.0 : 0.04), v.f_82481_);
        m_6478_(MoverType.SELF, m_20184_());
        // Ground friction is a fixed 0.588 here, unlike Minecraft, which multiplies the friction
        // of the block underneath by 0.98.
        double friction = m_20096_() ? 0.588 : 0.98;
        v = m_20184_();
        m_20334_(v.f_82479_ * friction, v.f_82480_ * 0.98, v.f_82481_ * friction);
        if (!m_9236_().f_46443_ && (++age >= 6000 || item.m_41619_())) m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }

    @Override
    protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }
}
