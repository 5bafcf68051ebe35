/*
 * Goo block that entities sink through. It returns its own collision shape, and in the callback
 * for entities inside it every entity except a SymbioteEntity is slowed and pushed downward. On
 * the branch that checks the level flag, a living entity whose neighbouring block read above its
 * position is also goo gets a short effect. That effect is renewed on each callback while the
 * condition holds.
 */
package com.example.examplemod.block;

import com.example.examplemod.entity.SymbioteEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SymbioteGooBlock extends Block {
    public SymbioteGooBlock(Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Replaces the block's default collision shape, which decides whether entities stand on
        // the goo or enter it.
        return Shapes.m_83040_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Symbiotes skip every step below, so they move through their own goo unaffected.
        if (entity instanceof SymbioteEntity) {
            return;
        }
        entity.m_7601_(state, new Vec3(0.08d, 0.01d, 0.08d));
        Vec3 motion = entity.m_20184_();
        // The first and third components are scaled to 18%, and the second becomes min(y - 0.08,
        // -0.1), so it is never above -0.1; for example y = 0.2 gives -0.1 and y = -0.3 gives
        // -0.38.
        entity.m_20334_(motion.f_82479_ * 0.18d, Math.min(motion.f_82480_ - 0.08d, -0.1d), motion.f_82481_ * 0.18d);
        entity.m_6853_(false);

        if (!level.f_46443_ && entity instanceof LivingEntity livingEntity) {
            BlockState eyeBlock = level.m_8055_(entity.m_20183_().m_7494_());
            // The effect is applied only when the block read here is this same goo block.
            if (eyeBlock.m_60713_(this)) {
                // Lasts 40 ticks at amplifier 0, not ambient, with particles hidden and the icon
                // shown; because it is reapplied on each callback, it stays on while the entity is
                // in the goo.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false, true));
            }
        }
    }
}
