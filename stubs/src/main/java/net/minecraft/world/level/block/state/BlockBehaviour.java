// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * A block with collision always gets a full cube here, while vanilla returns the state's own
     * shape, which may be smaller.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    // Only what the stand-in reads is kept; the other setters are accepted and ignored.
    public static class Properties {
        public float destroyTime;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isAir;
        public boolean replaceable;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { return this; }

        /**
         * Explosion resistance is ignored here, while vanilla stores it.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60966_() { return m_60978_(0.0F); }

        public Properties m_60911_(float friction) { return this; }

        public Properties m_60918_(SoundType soundType) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { return this; }

        public Properties m_60999_() { return this; }

        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties m_60955_() { canOcclude = false; return this; }

        /**
         * This also marks the block replaceable, while vanilla air() sets only isAir.
         */
        public Properties air() {
            isAir = true;
            return replaceable();
        }

        public Properties replaceable() { replaceable = true; return this; }
    }
}
