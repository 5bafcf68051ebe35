/*
 * Sword-type weapon with a stance that right-click toggles by flipping a Lowered flag in the
 * stack's tag. While lowered and in the player's selected slot, each tick it measures horizontal
 * speed and keeps the peak as StoredMomentum. It then damages living entities in a box reaching
 * 4.2 blocks ahead, adding 70 damage for each block per tick of stored momentum. Each target has
 * an 8-tick hit cooldown kept in its persistent data. A target whose health before the hit is at
 * most the damage lets the thrust go on to the next one.
 */
package com.example.examplemod.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class JeffSpearItem extends SwordItem {

    /**
     * Tier values: 2500 durability, mining speed 12, attack bonus 10, mining level 4 and
     * enchantability 25, repaired with the listed item.
     */
    private static final Tier JEFF_SPEAR_TIER = new Tier() {
        @Override public int m_6609_() { return 2500; }
        @Override public float m_6624_() { return 12.0F; }
        @Override public float m_6631_() { return 10.0F; }
        @Override public int m_6604_() { return 4; }
        @Override public int m_6601_() { return 25; }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(Items.f_42415_);
        }
    };

    public JeffSpearItem(Properties props) {
        // SwordItem adds the damage modifier to the tier bonus, 8 + 10 = 18 extra attack damage,
        // and the speed modifier gives 4 - 2.2 = 1.8 attacks per second.
        super(JEFF_SPEAR_TIER, 8, -2.2F, props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // There is no side check, so the flag is flipped on whichever side runs use.
        CompoundTag tag = stack.m_41784_();
        boolean lowered = tag.m_128471_("Lowered");
        tag.m_128379_("Lowered", !lowered);

        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        if (!(entity instanceof Player player)) return;
        // Only the selected hotbar stack acts, so a spear carried elsewhere in the inventory never
        // thrusts.
        if (!selected) return;

        CompoundTag tag = stack.m_41784_();

        // Raising the spear discards any stored momentum.
        if (!tag.m_128471_("Lowered")) {
            tag.m_128347_("StoredMomentum", 0);
            return;
        }

        // A server player keeps no velocity (its client moves it), so the speed is the distance
        // walked since the previous tick; the walked distance grows by 0.6 per block. Horizontal
        // speed only; falling or jumping adds nothing.
        CompoundTag walked = player.getPersistentData();
        // If the recorded tick is not exactly the previous game tick, as on the first lowered tick
        // or after a gap, speed is 0. Example: walkDist grew by 0.168 in one tick, so speed is
        // 0.168 / 0.6 = 0.28 blocks per tick.
        double speed = walked.m_128454_("JeffSpearTick") == level.m_46467_() - 1
                ? (player.f_19787_ - walked.m_128457_("JeffSpearWalk")) / 0.6F : 0.0D;
        walked.m_128356_("JeffSpearTick", level.m_46467_());
        walked.m_128350_("JeffSpearWalk", player.f_19787_);
        double stored = tag.m_128459_("StoredMomentum");

        // StoredMomentum is a running maximum while lowered: slowing down does not lower it; only
        // a hit or raising the spear does.
        if (speed > stored) {
            stored = speed;
            tag.m_128347_("StoredMomentum", stored);
        }

        // Below 0.1 blocks per tick there is no thrust this tick.
        if (stored < 0.1) return;

        float yaw = player.m_146908_() * ((float)Math.PI / 180F);
        // Horizontal unit vector for the look yaw: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0,
        // 0).
        Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));

        Vec3 start = player.m_20182_().m_82520_(0.0, 1.0, 0.0);

        double LENGTH = 4.2D;

        Vec3 end = start.m_82549_(forward.m_82490_(LENGTH));
        // The box spans start to end and is widened by 1.05 horizontally and 0.85 vertically;
        // facing diagonally, it covers a wide square rather than a narrow strip.
        AABB beam = new AABB(start, end).m_82377_(1.05, 0.85, 1.05);

        List<LivingEntity> targets = level.m_6443_(
                LivingEntity.class,
                beam,
                t -> t != player && t.m_6084_()
        );

        // Nearest targets first
        targets.sort((a, b) ->
                Double.compare(
                        player.m_20280_(a),
                        player.m_20280_(b)
                )
        );

        float baseDamage = 6.0F;
        // Example: stored 0.28 gives 6 + 19.6 = 25.6 damage for every target hit this tick.
        float momentumDamage = (float)(stored * 70.0D);
        float finalDamage = baseDamage + momentumDamage;

        for (LivingEntity target : targets) {

            long gameTime = level.m_46467_();
            CompoundTag persistent = target.getPersistentData();
            long lastHit = persistent.m_128454_("JeffSpearLastHit");

            // Targets hit by this thrust less than 8 ticks ago are skipped; a target never hit
            // reads 0, so it qualifies once game time reaches 8.
            if (gameTime - lastHit < 8) {
                continue;
            }

            float before = target.m_21223_();

            target.m_6469_(
                    level.m_269111_().m_269075_(player),
                    finalDamage
            );

            // Knockback of strength 0.25 pushes the target away from the player along the
            // horizontal line between them.
            target.m_147240_(
                    0.25,
                    player.m_20185_() - target.m_20185_(),
                    player.m_20189_() - target.m_20189_()
            );

            persistent.m_128356_("JeffSpearLastHit", gameTime);

            // Costs one durability per target; when the spear breaks, the main-hand break event is
            // sent.
            stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));

            // Stored momentum drops back to the current speed after a hit
            tag.m_128347_("StoredMomentum", speed);

            // Stop at a target that survives the hit; weaker ones are pierced
            if (before > finalDamage) {
                // Example: with 25.6 damage, a target at 20 health lets the thrust continue and
                // one at 30 stops it; later targets in the same tick still take finalDamage, not
                // the reset momentum.
                break;
            }
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A normal melee hit adds knockback of 0.2 away from the attacker and costs one
        // durability; returning true counts the hit.
        target.m_147240_(0.2, attacker.m_20185_() - target.m_20185_(),
                attacker.m_20189_() - target.m_20189_());
        stack.m_41622_(1, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("A legendary spear found only by a perfectly happy Jeff.")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Right-click to lower or raise the spear.")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Momentum increases damage.")
                .m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Can pierce through weaker enemies.")
                .m_130940_(ChatFormatting.GOLD));
    }
}
