/*
 * Adds the behaviour of the Jeffium tools through five Forge event handlers that share only RANDOM
 * and the helper predicates. Player ticks grant effects while a Jeffium tool is held, and break
 * events give the shovel a random bonus drop, let the pickaxe vein-mine ore while m_6144_ is true
 * and let the axe clear logs above the broken block. Hurt events add bleeding on the sword's
 * critical hits, and break-speed events multiply mining speed by five. The break handler tests
 * shovel, pickaxe and axe in turn, and one held stack can match at most one of them.
 */
package com.example.examplemod.event;

import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class JeffiumToolEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        ItemStack held = player.m_21205_();
        // isJeffiumTool accepts five items, so a held pickaxe, shovel or hoe can only get the
        // nearby-Jeff effects below.
        if (!isJeffiumTool(held)) return;

        // This effect needs both m_20072_ and a sword or axe; its 220 ticks are restarted on every
        // tick while both hold.
        if (player.m_20072_() && (held.m_150930_(ModItems.JEFFIUM_SWORD.get()) || held.m_150930_(ModItems.JEFFIUM_AXE.get()))) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 220, 0, false, false, true));
        }

        if (isNearOwnedJeff(player)) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 220, 0, false, false, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 220, 0, false, false, true));
        }
    }

    @SubscribeEvent
    public static void onJeffiumToolBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        // With no player there is no held stack to test, so the handler stops before reading one.
        if (player == null) return;

        // Server-side only for all tool effects.
        if (player.m_9236_().m_5776_()) return;

        ItemStack held = player.m_21205_();
        BlockPos pos = event.getPos();

        // Only the four listed block types trigger the shovel roll; the dig itself and its normal
        // drops are left unchanged.
        if (held.m_150930_(ModItems.JEFFIUM_SHOVEL.get()) && (event.getState().m_60713_(Blocks.f_50493_) || event.getState().m_60713_(Blocks.f_50440_) || event.getState().m_60713_(Blocks.f_49992_) || event.getState().m_60713_(Blocks.f_49994_))) {
            // Rare drop roll
            double roll = RANDOM.nextDouble();
            // When no band below matches, this starting value goes to spawnReward, which returns
            // early when m_41619_ is true for it.
            ItemStack shovelReward = ItemStack.f_41583_;
            // The bands are cumulative: below 0.0025 (0.25%) gives the ingot, then 1%, 2%, 5% and
            // 8% for the next four, leaving 83.75% with no reward; a roll of 0.05 fails the first
            // three tests and lands in the 0.0825 band.
            if (roll < 0.0025) {
                shovelReward = new ItemStack(ModItems.JEFFIUM_INGOT.get()); // Ultra rare
            } else if (roll < 0.0125) {
                shovelReward = new ItemStack(Items.f_42415_);
            } else if (roll < 0.0325) {
                shovelReward = new ItemStack(Items.f_42616_);
            } else if (roll < 0.0825) {
                shovelReward = new ItemStack(Items.f_42587_);
            } else if (roll < 0.1625) {
                shovelReward = new ItemStack(Items.f_42749_);
            }

            spawnReward(player, pos, shovelReward);
        }

        // Vein mining needs m_6144_ and a state isOreBlock accepts; the block the player broke is
        // left to the event, and up to 32 more are taken.
        if (held.m_150930_(ModItems.JEFFIUM_PICKAXE.get()) && player.m_6144_() && isOreBlock(event.getState())) {
            // A failed cast returns from the whole handler, which also skips the axe check; a held
            // pickaxe never matches that branch anyway.
            if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
            veinMineOre(serverLevel, player, held, event.getPos(), event.getState(), 32);
        }

        if (held.m_150930_(ModItems.JEFFIUM_AXE.get()) && isLogBlock(event.getState())) {
            if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;
            int broken = 0;

            // Bounded scan: at most 64 logs in a 9x25x9 area above the broken block.
            BlockPos start = event.getPos();
            // 25 layers of 9 by 9 is 2025 positions, all at or above the broken block. Logs need
            // not touch it; any log in the box counts. Reaching 64, or the axe breaking, ends the
            // handler.
            for (int y = 0; y <= 24; y++) {
                for (int x = -4; x <= 4; x++) {
                    for (int z = -4; z <= 4; z++) {
                        if (broken >= 64 || held.m_41619_()) return;
                        BlockPos checkPos = start.m_7918_(x, y, z);
                        // The event itself breaks the starting block, so the scan skips it and
                        // counts only the extra logs.
                        if (checkPos.equals(start)) continue;
                        BlockState checkState = serverLevel.m_8055_(checkPos);
                        if (!isLogBlock(checkState)) continue;

                        // Positions go y, then x, then z, so the lowest layers are cleared first
                        // and the 64-log cap leaves the highest logs standing.
                        serverLevel.m_46953_(checkPos, true, player);
                        broken++;
                        // Each log passes one point of damage to m_41622_, which the m_41619_
                        // check at the top of the loop then sees.
                        held.m_41622_(1, player,
                                p -> p.m_21190_(player.m_7655_()));
                    }
                }
            }
        }

    }

    /**
     * Shared by every shovel roll; nextDouble draws uniformly from 0 inclusive to 1 exclusive,
     * which the band thresholds rely on.
     */
    private static final Random RANDOM = new Random();

    /**
     * Eighteen block identities are checked one by one; a state qualifies if its block is any of
     * them.
     */
    private static boolean isOreBlock(BlockState state) {
        return state.m_60713_(Blocks.f_49997_) ||
                state.m_60713_(Blocks.f_152469_) ||
                state.m_60713_(Blocks.f_49996_) ||
                state.m_60713_(Blocks.f_152468_) ||
                state.m_60713_(Blocks.f_49995_) ||
                state.m_60713_(Blocks.f_152467_) ||
                state.m_60713_(Blocks.f_152505_) ||
                state.m_60713_(Blocks.f_152506_) ||
                state.m_60713_(Blocks.f_50173_) ||
                state.m_60713_(Blocks.f_152473_) ||
                state.m_60713_(Blocks.f_50059_) ||
                state.m_60713_(Blocks.f_152472_) ||
                state.m_60713_(Blocks.f_50089_) ||
                state.m_60713_(Blocks.f_152474_) ||
                state.m_60713_(Blocks.f_50264_) ||
                state.m_60713_(Blocks.f_152479_) ||
                state.m_60713_(Blocks.f_49998_) ||
                state.m_60713_(Blocks.f_50331_);
    }

    @SubscribeEvent
    public static void onJeffiumSwordHit(LivingHurtEvent event) {
        // Only hits whose source returns a Player from m_7639_ go on, and that player's m_21205_
        // stack must be the sword.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        LivingEntity target = event.getEntity();

        ItemStack held = player.m_21205_();
        if (!held.m_150930_(ModItems.JEFFIUM_SWORD.get())) return;

        // All six conditions must hold, f_19789_ above zero plus the five negated checks; if any
        // fails the hit gets nothing extra.
        boolean isCriticalHit = player.f_19789_ > 0.0F
                && !player.m_20096_()
                && !player.m_6147_()
                && !player.m_20069_()
                && !player.m_21023_(MobEffects.f_19610_)
                && !player.m_20159_();

        if (!isCriticalHit) return;

        // 160 ticks is 8 seconds at 20 ticks per second, amplifier 0 is the lowest level, and
        // unlike the tick effects this one shows particles.
        target.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 160, 0, false, true, true));
    }


    /**
     * The item is centred over the block and one block up: a pos of (10, 64, -3) spawns it at
     * (10.5, 65, -2.5).
     */
    private static void spawnReward(Player player, BlockPos pos, ItemStack reward) {
        if (reward.m_41619_()) return;

        ItemEntity entity = new ItemEntity(
                player.m_9236_(),
                pos.m_123341_() + 0.5,
                pos.m_123342_() + 1,
                pos.m_123343_() + 0.5,
                reward
        );

        player.m_9236_().m_7967_(entity);
    }

    /**
     * Breadth-first flood from start over all 26 neighbours, diagonals included, keeping blocks
     * whose m_60734_ matches targetState's, so other states of the same block still count. A
     * position goes into visited when first seen, so it is queued at most once. start is marked
     * but never broken here. The loop ends when the queue empties, maxBlocks blocks are broken or
     * the tool's m_41619_ turns true.
     */
    private static void veinMineOre(ServerLevel level, Player player, ItemStack tool, BlockPos start, BlockState targetState, int maxBlocks) {
        Set<BlockPos> visited = new HashSet<>();
        List<BlockPos> toCheck = new ArrayList<>();
        toCheck.add(start);
        visited.add(start);

        int broken = 0;

        // A tool that breaks stops the vein.
        while (!toCheck.isEmpty() && broken < maxBlocks && !tool.m_41619_()) {
            // remove(0) takes from the front, so positions come out in the order they were found,
            // nearest to start first.
            BlockPos current = toCheck.remove(0);

            if (!current.equals(start)) {
                // The state is read again before breaking because the position was queued earlier
                // and its block may have changed since.
                BlockState currentState = level.m_8055_(current);
                if (currentState.m_60713_(targetState.m_60734_())) {
                    level.m_46953_(current, true, player);
                    tool.m_41622_(1, player,
                            p -> p.m_21190_(player.m_7655_()));
                    broken++;
                }
            }

            // The 3x3x3 cube includes current itself, which visited already holds, so it is
            // skipped.
            for (BlockPos nearby : BlockPos.m_121940_(
                    current.m_7918_(-1, -1, -1),
                    current.m_7918_(1, 1, 1)
            )) {
                BlockPos nearbyImmutable = nearby.m_7949_();
                if (visited.contains(nearbyImmutable)) continue;

                // Non-matching positions are recorded too, so each one is read at most once per
                // call.
                visited.add(nearbyImmutable);

                BlockState nearbyState = level.m_8055_(nearbyImmutable);
                if (nearbyState.m_60713_(targetState.m_60734_())) {
                    toCheck.add(nearbyImmutable);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Without m_20072_ and a Jeffium tool, the speed passes through unchanged.
        if (!player.m_20072_()) return;

        ItemStack held = player.m_21205_();

        if (!isJeffiumTool(held)) return;

        // Multiplies whatever speed earlier listeners left, so 2.0 becomes 10.0.
        event.setNewSpeed(event.getNewSpeed() * 5.0F);
    }

    /**
     * Five items count as Jeffium tools; the armour pieces are not among them.
     */
    private static boolean isJeffiumTool(ItemStack stack) {
        return stack.m_150930_(ModItems.JEFFIUM_SWORD.get()) ||
                stack.m_150930_(ModItems.JEFFIUM_PICKAXE.get()) ||
                stack.m_150930_(ModItems.JEFFIUM_AXE.get()) ||
                stack.m_150930_(ModItems.JEFFIUM_SHOVEL.get()) ||
                stack.m_150930_(ModItems.JEFFIUM_HOE.get());
    }

    /**
     * Ten block identities count as logs for the axe scan.
     */
    private static boolean isLogBlock(BlockState state) {
        return state.m_60713_(Blocks.f_49999_) ||
                state.m_60713_(Blocks.f_50000_) ||
                state.m_60713_(Blocks.f_50001_) ||
                state.m_60713_(Blocks.f_50002_) ||
                state.m_60713_(Blocks.f_50003_) ||
                state.m_60713_(Blocks.f_50004_) ||
                state.m_60713_(Blocks.f_220832_) ||
                state.m_60713_(Blocks.f_271170_) ||
                state.m_60713_(Blocks.f_50695_) ||
                state.m_60713_(Blocks.f_50686_);
    }

    /**
     * Same test as in the armour events: true as soon as any JeffEntity in the player's box grown
     * by 10 has m_21830_(player) true.
     */
    private static boolean isNearOwnedJeff(Player player) {
        return player.m_9236_().m_45976_(JeffEntity.class, player.m_20191_().m_82400_(10))
                .stream()
                .anyMatch(jeff -> jeff.m_21830_(player));
    }

}
