// Stand-in for Minecraft, written for this project.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;

    /**
     * Drops the stack, which Minecraft keeps.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) { this.type = type; }

    @Override
    public ParticleType<ItemParticleOption> m_6012_() { return type; }
}
