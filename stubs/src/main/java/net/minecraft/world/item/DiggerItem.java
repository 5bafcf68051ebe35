// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Plain: the tool digs every block at its tier's speed (no per-tool block tags).
public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float speed;

    /**
     * The attackSpeed argument is ignored here; in Minecraft it sets the attack-speed modifier the
     * tool gives when held.
     */
    protected DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.speed = tier.m_6624_();
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) { return speed; }

    @Override
    public double getAttackDamageWhenHeld() { return attackDamage; }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (state.m_60800_(level, pos) != 0.0F) stack.m_41622_(1, miner, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
