/*
 * Exercises the Jeffium tools and armor inside the running game, acting through the single player
 * that GameTest supplies. Helpers place blocks, hand the player fresh stacks, flood two fixed
 * cells and gather nearby item drops. Each test sets up blocks or a Jeff, then acts through
 * breakBlock, attackEntity or useItem. It ticks the game when water or effects must take hold, and
 * finally checks the world, the held stack's damage or the player's effects. The fixed cells in
 * wadeIn are what put the player under water, as the fivefold dig-speed drop in the underwater
 * test shows.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModItems;
import java.util.List;
import java.util.Set;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class JeffiumTest extends GameTest {
    /**
     * Shared target cell for digging and mining. The shovel test expects rewards at the centre of
     * the cell above it, (4.5, -61.0, 0.5).
     */
    private static final BlockPos AT = new BlockPos(4, -62, 0);

    private void set(BlockPos pos, Block block) {
        player.m_284548_().m_7731_(pos, block.m_49966_(), 3);
    }

    private boolean is(BlockPos pos, Block block) {
        return player.m_284548_().m_8055_(pos).m_60713_(block);
    }

    /**
     * Returns the stack it equips so a test can later read the damage taken by that same instance.
     */
    private ItemStack holdNew(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        hold(stack);
        return stack;
    }

    private void wadeIn() {
        set(new BlockPos(0, -60, 0), Blocks.WATER);
        set(new BlockPos(0, -59, 0), Blocks.WATER);
        // One tick lets the water register and any held-item effects be applied before tests check
        // them.
        Main.tick(1);
    }

    /**
     * All given effects must be present, while hasAny needs just one; so has() with no arguments
     * is true and hasAny() false.
     */
    private boolean has(MobEffect... effects) {
        return List.of(effects).stream().allMatch(player::m_21023_);
    }

    private boolean hasAny(MobEffect... effects) {
        return List.of(effects).stream().anyMatch(player::m_21023_);
    }

    private List<ItemStack> drops() {
        // Takes every item entity in a 64-enlarged box around the player, so counts include drops
        // anywhere in the test area.
        return player.m_284548_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(64)).stream().map(ItemEntity::m_32055_).toList();
    }

    @Test
    void jeffiumSwordGivesStrengthInWaterAndHasteAndLuckNearOwnedJeff() {
        tamedJeff();
        holdNew(ModItems.JEFFIUM_SWORD);
        wadeIn();
        // Needs all three together: a tamed Jeff, the sword in hand and water around the player.
        assertTrue(has(MobEffects.f_19600_, MobEffects.f_19598_, MobEffects.f_19621_));
    }

    @Test
    void toolEffectsNeedAnOwnedJeffAndASwordOrAxeInWater() {
        // An untamed Jeff and a pickaxe fail both conditions at once, so this only shows that
        // missing both grants none of the effects.
        summonJeff();
        holdNew(ModItems.JEFFIUM_PICKAXE);
        wadeIn();
        assertFalse(hasAny(MobEffects.f_19600_, MobEffects.f_19598_, MobEffects.f_19621_));
    }

    @Test
    void jeffiumShovelDigsUpRareRewardsAboveDirt() {
        holdNew(ModItems.JEFFIUM_SHOVEL);
        // 400 breaks make the 30 to 100 reward window a rate check between 7.5% (30/400) and 25%
        // (100/400).
        for (int i = 0; i < 400; i++) {
            set(AT, Blocks.f_50493_);
            player.breakBlock(AT);
        }
        // Drops of the broken block itself are removed, leaving only extra rewards.
        List<ItemEntity> rewards = player.m_284548_().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(64)).stream()
                .filter(e -> !e.m_32055_().m_150930_(Blocks.f_50493_.m_5456_())).toList();
        assertTrue(rewards.size() > 30 && rewards.size() < 100, "rewards: " + rewards.size());
        Set<Item> kinds = Set.of(ModItems.JEFFIUM_INGOT.get(), Items.f_42415_, Items.f_42616_, Items.f_42587_, Items.f_42749_);
        for (ItemEntity reward : rewards) {
            assertTrue(kinds.contains(reward.m_32055_().m_41720_()));
            // Exact doubles: each reward must spawn centred on the cell above AT, not scattered.
            assertEquals(List.of(4.5, -61.0, 0.5), List.of(reward.m_20185_(), reward.m_20186_(), reward.m_20189_()));
        }
    }

    @Test
    void rewardsNeedTheShovelOnSoftGround() {
        // Each round pairs the pickaxe with the first block kind and the shovel with the second,
        // so neither break meets the reward condition.
        for (int i = 0; i < 100; i++) {
            holdNew(ModItems.JEFFIUM_PICKAXE);
            set(AT, Blocks.f_50493_);
            player.breakBlock(AT);
            holdNew(ModItems.JEFFIUM_SHOVEL);
            set(AT, Blocks.f_50069_);
            player.breakBlock(AT);
        }
        // 100 rounds times 2 breaks gives 200, one plain drop per break and no extras.
        assertEquals(200, drops().size());
        assertTrue(drops().stream().allMatch(s -> s.m_150930_(Blocks.f_50493_.m_5456_()) || s.m_150930_(Blocks.f_50069_.m_5456_())));
    }

    @Test
    void sneakingJeffiumPickaxeMinesTheTouchingOreOfTheSameKind() {
        ItemStack pickaxe = holdNew(ModItems.JEFFIUM_PICKAXE);
        player.m_20260_(true);
        // The third cell touches the second only at a corner (offset 1,1,1), so the vein must
        // follow diagonal neighbours. The cell at +4 touches none, and the -1 neighbour is a
        // different block.
        BlockPos[] vein = {AT, AT.m_7918_(1, 0, 0), AT.m_7918_(2, 1, 1)};
        for (BlockPos pos : vein) {
            set(pos, Blocks.f_49997_);
        }
        set(AT.m_7918_(4, 0, 0), Blocks.f_49997_);
        set(AT.m_7918_(-1, 0, 0), Blocks.f_152469_);
        player.breakBlock(AT);
        for (BlockPos pos : vein) {
            assertTrue(player.m_284548_().m_46859_(pos));
        }
        assertTrue(is(AT.m_7918_(4, 0, 0), Blocks.f_49997_) && is(AT.m_7918_(-1, 0, 0), Blocks.f_152469_));
        // Damage of 3 means one point per mined block, including the first.
        assertEquals(3, pickaxe.m_41773_());
    }

    @Test
    void veinMiningNeedsSneakingAndStopsAfter32MoreBlocks() {
        holdNew(ModItems.JEFFIUM_PICKAXE);
        for (int x = 0; x < 40; x++) {
            set(AT.m_7918_(x, 0, 0), Blocks.f_49997_);
        }
        // Without sneaking only the broken block goes; its neighbour at +1 must remain.
        player.breakBlock(AT);
        assertTrue(is(AT.m_7918_(1, 0, 0), Blocks.f_49997_));
        player.m_20260_(true);
        // Starting from x=1, the first block plus 32 more clears through x=33 and leaves x=34: 1 +
        // 32 = 33.
        player.breakBlock(AT.m_7918_(1, 0, 0));
        assertTrue(player.m_284548_().m_46859_(AT.m_7918_(33, 0, 0)));
        assertTrue(is(AT.m_7918_(34, 0, 0), Blocks.f_49997_));
    }

    @Test
    void jeffiumAxeFellsTheLogsAboveWithinReach() {
        ItemStack axe = holdNew(ModItems.JEFFIUM_AXE);
        BlockPos base = new BlockPos(4, -60, 0);
        // Logs run from y-1 to y+5 around base; the one below base must survive because only logs
        // above are felled.
        for (int y = -1; y < 6; y++) {
            set(base.m_7918_(0, y, 0), Blocks.f_49999_);
        }
        set(base.m_7918_(3, 10, -3), Blocks.f_49999_);
        set(base.m_7918_(5, 1, 0), Blocks.f_49999_);
        player.breakBlock(base);
        for (int y = 1; y < 6; y++) {
            assertTrue(player.m_284548_().m_46859_(base.m_7918_(0, y, 0)));
        }
        assertTrue(player.m_284548_().m_46859_(base.m_7918_(3, 10, -3)));
        assertTrue(is(base.m_7495_(), Blocks.f_49999_) && is(base.m_7918_(5, 1, 0), Blocks.f_49999_));
        // 7 = base + five logs above + the far log at (3,10,-3).
        assertEquals(7, axe.m_41773_());
    }

    @Test
    void jeffiumAxeStopsAfter64MoreLogs() {
        holdNew(ModItems.JEFFIUM_AXE);
        BlockPos base = new BlockPos(4, -60, 0);
        set(base, Blocks.f_49999_);
        // A 9x9 layer gives 81 logs above the base, more than the cap allows.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                set(base.m_7918_(x, 1, z), Blocks.f_49999_);
            }
        }
        player.breakBlock(base);
        // 65 = the base log plus the 64-log cap.
        assertEquals(65, drops().size());
    }

    @Test
    void jeffiumToolsDigAtFullSpeedUnderWater() {
        Main.tick(2);
        float dry = player.getDigSpeed(Blocks.f_50069_.m_49966_(), null);
        holdNew(ModItems.JEFFIUM_PICKAXE);
        float dryPickaxe = player.getDigSpeed(Blocks.f_50069_.m_49966_(), null);
        wadeIn();
        assertEquals(dryPickaxe, player.getDigSpeed(Blocks.f_50069_.m_49966_(), null));
        hold(ItemStack.f_41583_);
        // Empty-handed under water digs at one fifth of dry speed, while the pickaxe keeps its dry
        // speed.
        assertEquals(dry / 5, player.getDigSpeed(Blocks.f_50069_.m_49966_(), null));
    }

    @Test
    void jeffiumSwordCriticalHitsMakeTheTargetBleed() {
        JeffEntity target = summonJeff();
        holdNew(ModItems.JEFFIUM_SWORD);
        player.attackEntity(target);
        assertFalse(target.m_21023_(ModEffects.BLEEDING.get()));
        // These two settings put the player in the state the second attack needs to count as
        // critical; the first attack, made without them, must leave no bleeding.
        player.f_19789_ = 1;
        player.m_6853_(false);
        player.attackEntity(target);
        assertTrue(target.m_21023_(ModEffects.BLEEDING.get()));
    }

    @SafeVarargs
    private void wear(RegistryObject<Item>... pieces) {
        for (RegistryObject<Item> piece : pieces) {
            holdNew(piece);
            player.useItem(InteractionHand.MAIN_HAND);
        }
        hold(ItemStack.f_41583_);
    }

    @Test
    void fullJeffiumArmorGivesWaterPowersAndRegenerationNearJeff() {
        wear(ModItems.JEFFIUM_HELMET, ModItems.JEFFIUM_CHESTPLATE, ModItems.JEFFIUM_LEGGINGS, ModItems.JEFFIUM_BOOTS);
        Main.tick(1);
        assertTrue(has(MobEffects.f_19593_, MobEffects.f_19608_, MobEffects.f_19596_));
        // The last effect must be missing until a tamed Jeff appears, while the three water
        // effects come from the armor alone.
        assertFalse(has(MobEffects.f_19605_));
        tamedJeff();
        Main.tick(1);
        assertTrue(has(MobEffects.f_19605_));
    }

    @Test
    void armorBonusNeedsAllFourPieces() {
        // Boots are left out, so none of the four effects may appear even with a tamed Jeff.
        wear(ModItems.JEFFIUM_HELMET, ModItems.JEFFIUM_CHESTPLATE, ModItems.JEFFIUM_LEGGINGS);
        tamedJeff();
        Main.tick(1);
        assertFalse(hasAny(MobEffects.f_19593_, MobEffects.f_19608_, MobEffects.f_19596_, MobEffects.f_19605_));
    }
}
