package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;

/**
 * A plain block that marks a Jeff's recovery bed: JeffBinderItem binds a Jeff to it and
 * RecoveryCheckItem looks for it. It has no behaviour of its own.
 */
public class JeffRecoveryBedBlock extends Block {
    public JeffRecoveryBedBlock(Properties properties) {
        super(properties);
    }
}
