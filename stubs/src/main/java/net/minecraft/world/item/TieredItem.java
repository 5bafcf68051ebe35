// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) { super(properties.m_41499_(tier.m_6609_())); }
}
