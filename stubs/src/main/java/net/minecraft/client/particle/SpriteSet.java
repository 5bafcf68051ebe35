// Stand-in for Minecraft, written for this project.
package net.minecraft.client.particle;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

// No texture atlas: a sprite is the texture location named in the particle's JSON (null when it names none).
public interface SpriteSet {
    @Nullable ResourceLocation m_213979_(RandomSource random);
}
