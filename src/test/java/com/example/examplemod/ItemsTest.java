/*
 * Exercises the mod's items in a running game through the player. It covers the lowered Jeff
 * spear's momentum charge, the binder's refusals, the whistle's search, the rift core's trip into
 * the realm and its choice of landing spot, the MP4 player's screen and headphone toggle, and the
 * Axley plushie. Helpers place Jeffs at set distances ahead of the spawn point with set health,
 * lower a spear, and simulate one tick of running. Results hang on the tick counts run between
 * steps.
 */
package com.example.examplemod;

import static com.example.examplemod.JeffTest.HAND;
import static com.example.examplemod.JeffTest.level;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.client.screen.MP4PlayerScreen;
import com.example.examplemod.entity.AxleyEntity;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.item.SymbioteRiftCoreItem;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ItemsTest extends GameTest {
    /**
     * An untamed Jeff dz blocks along +Z from (0.5, -60, 0.5), with the given health set after it
     * joins the level.
     */
    private JeffEntity jeffAhead(double dz, float health) {
        JeffEntity jeff = ModEntities.JEFF.get().m_20615_(level());
        jeff.m_6034_(0.5, -60, 0.5 + dz);
        level().m_7967_(jeff);
        jeff.m_21153_(health);
        return jeff;
    }

    // A Jeff that stays put: tamed and told to sit.
    private JeffEntity sittingJeff(double dz, float health) {
        JeffEntity jeff = jeffAhead(dz, health);
        jeff.m_21828_(player);
        jeff.m_21839_(true);
        return jeff;
    }

    /**
     * Waits a second, holds a new spear, passes 0 to the player's m_146922_ and uses the spear
     * once. One more tick passes before the stack, now tagged Lowered, is returned.
     */
    private ItemStack loweredSpear() {
        Main.tick(20);
        ItemStack spear = new ItemStack(ModItems.JEFF_SPEAR.get());
        hold(spear);
        player.m_146922_(0);
        player.useItem(HAND);
        Main.tick(1);
        return spear;
    }

    // One tick of the player running forward from the spawn point, moved by its client as in vanilla
    // (the server player keeps no velocity); returns the stored momentum.
    private double charge(ItemStack spear, double speed) {
        // Resets to the spawn point on each call, so every charge measures one tick of movement
        // from the same start toward the Jeffs on +Z.
        player.m_6021_(0.5, -60, 0.5);
        player.handleMove(0, speed);
        Main.tick(1);
        return spear.m_41783_().m_128459_("StoredMomentum");
    }

    @Test
    void loweredSpearHitsMobAheadWithMomentumDamage() {
        ItemStack spear = loweredSpear();
        JeffEntity jeff = sittingJeff(2, 30);
        assertTrue(spear.m_41783_().m_128471_("Lowered"));
        double stored = charge(spear, 0.3);
        assertTrue(stored >= 0.1);
        // Damage is 6 plus 70 times the stored momentum. Example: stored 0.2 gives 6 + 14 = 20,
        // leaving 10 of 30. m_41773_ reads 1 after this hit.
        assertEquals(30 - (6 + 70 * stored), jeff.m_21223_(), 1e-3);
        assertEquals(1, spear.m_41773_());
        Main.tick(10);
        // After 10 ticks, a second use ends the lowered state: the next charge stores 0 and deals
        // nothing.
        player.useItem(HAND);
        float health = jeff.m_21223_();
        assertEquals(0, charge(spear, 0.3));
        assertEquals(health, jeff.m_21223_());
    }

    @Test
    void spearWaitsEightTicksPerTargetAndStopsAtASurvivor() {
        ItemStack spear = loweredSpear();
        JeffEntity near = sittingJeff(1.5, 30), far = sittingJeff(2.5, 30);
        charge(spear, 0.3);
        assertTrue(near.m_21223_() < 30);
        assertEquals(30, far.m_21223_());
        // The first charge stopped at the near Jeff, which survived. The near Jeff is still inside
        // its 8 ticks, so this charge reaches the far one.
        charge(spear, 0.3);
        assertTrue(far.m_21223_() < 30);
        float nearHealth = near.m_21223_(), farHealth = far.m_21223_();
        // Charges three to eight come 2 to 7 ticks after the near hit, so both Jeffs wait. The
        // ninth lands 8 ticks after it and hits the near Jeff again.
        for (int i = 0; i < 6; i++) {
            charge(spear, 0.3);
        }
        assertEquals(nearHealth, near.m_21223_());
        assertEquals(farHealth, far.m_21223_());
        charge(spear, 0.3);
        assertTrue(near.m_21223_() < nearHealth);
    }

    @Test
    void spearPiercesWeakerTargetsAndNeedsSpeed() {
        ItemStack spear = loweredSpear();
        JeffEntity weak = sittingJeff(1.5, 5), next = sittingJeff(2.5, 30);
        // Speed 0.05 stores under 0.1, which is too little to hit. At 0.3 the 5-health Jeff ends
        // with m_6084_ false, and the charge goes on to the next, for two hits.
        assertTrue(charge(spear, 0.05) < 0.1);
        assertEquals(5, weak.m_21223_());
        charge(spear, 0.3);
        assertFalse(weak.m_6084_());
        assertTrue(next.m_21223_() < 30);
        assertEquals(2, spear.m_41773_());
    }

    @Test
    void binderRefusesOthersJeffsAndNeedsABedFirst() {
        JeffEntity mine = tamedJeff(), wild = jeffAhead(2, 30);
        ItemStack binder = new ItemStack(ModItems.JEFF_BINDER.get());
        hold(binder);
        // Use on the block below spawn returns PASS and leaves the binder without a tag. Each Jeff
        // then gets its own action-bar refusal, in this order.
        assertEquals(InteractionResult.PASS, player.useItemOn(new BlockPos(0, -61, 0), Direction.UP, HAND));
        assertFalse(binder.m_41782_());
        player.interactWith(mine, HAND);
        player.interactWith(wild, HAND);
        assertEquals(List.of("[action bar] Use the binder on a Jeff Recovery Bed first.",
                "[action bar] This is not your Jeff."), Main.takeMessages());
    }

    @Test
    void whistleFindsNoJeffThatIsWildOrFarAway() {
        // The owned Jeff is moved 70 blocks along X and the nearby one is wild, so neither counts
        // for the whistle.
        tamedJeff().m_6021_(70.5, -60, 0.5);
        jeffAhead(2, 30);
        hold(new ItemStack(ModItems.AXLEY_WHISTLE.get()));
        player.useItem(HAND);
        assertEquals(List.of("[action bar] No owned Jeff nearby!"), Main.takeMessages());
    }

    @Test
    void riftCoreTakesThePlayerToASafeSpotInTheRealmAndBack() {
        hold(new ItemStack(ModItems.SYMBIOTE_RIFT_CORE.get()));
        player.useItem(HAND);
        // level() now returns the player's level, the realm. The landing is checked at the feet,
        // at the block below them, and for a height above 40.
        ServerLevel realm = level();
        BlockPos feet = player.m_20183_();
        assertEquals(SymbioteRiftCoreItem.SYMBIOTE_REALM, realm.m_46472_());
        assertTrue(realm.m_8055_(feet.m_7495_()).m_60804_(realm, feet.m_7495_()) && realm.m_46859_(feet) && feet.m_123342_() > 40);
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        // A second use straight away returns PASS. After 100 ticks, the next use returns the
        // player to Level.f_46428_ at (0.5, -58.0, 0.5).
        assertEquals(InteractionResult.PASS, player.useItem(HAND));
        Main.tick(100);
        player.useItem(HAND);
        assertEquals(Level.f_46428_, level().m_46472_());
        assertEquals(List.of(0.5, -58.0, 0.5), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
    }

    @Test
    void riftCoreSkipsGooAndBuildsAPlatformWhenNothingIsSafe() {
        ServerLevel realm = Main.server().m_129880_(SymbioteRiftCoreItem.SYMBIOTE_REALM);
        // Replays the realm's pick: a Random seeded 7 draws the same 200 candidates as the realm's
        // random reseeded to 7. Each sits at Y 64, with X and Z as 150 + nextInt(1001) - 500, from
        // -350 to 650.
        Random random = new Random(7);
        List<BlockPos> tops = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            tops.add(new BlockPos(150 + random.nextInt(1001) - 500, 64, 150 + random.nextInt(1001) - 500));
        }
        hold(new ItemStack(ModItems.SYMBIOTE_RIFT_CORE.get()));
        // Goo on the first candidate makes the core skip it and land on the second.
        realm.m_7731_(tops.get(0), ModBlocks.SYMBIOTE_GOO.get().m_49966_(), 3);
        ((RandomSource.JavaRandom) realm.f_46441_).random().setSeed(7);
        player.useItem(HAND);
        assertEquals(tops.get(1), player.m_20183_());
        Main.tick(100);
        player.useItem(HAND);
        Main.tick(100);
        // With goo on every candidate and the seed reset, the core falls back to (150, 100, 150)
        // and places Blocks.f_50730_ one below the feet.
        tops.forEach(top -> realm.m_7731_(top, ModBlocks.SYMBIOTE_GOO.get().m_49966_(), 3));
        ((RandomSource.JavaRandom) realm.f_46441_).random().setSeed(7);
        player.useItem(HAND);
        assertEquals(new BlockPos(150, 100, 150), player.m_20183_());
        assertTrue(realm.m_8055_(new BlockPos(150, 99, 150)).m_60713_(Blocks.f_50730_));
    }

    @Test
    void mp4PlayerOpensItsScreenAndSneakUseTogglesHeadphones() {
        hold(new ItemStack(ModItems.MP4_PLAYER.get()));
        Main.tick(1);
        Main.minecraft().useItem(HAND);
        assertInstanceOf(MP4PlayerScreen.class, Main.minecraft().f_91080_);
        Main.minecraft().m_91152_(null);
        player.m_20260_(true);
        Main.tick(1);
        Main.minecraft().useItem(HAND);
        assertNull(Main.minecraft().f_91080_);
        assertTrue(player.getPersistentData().m_128471_("WearingMP4Headphones"));
        Main.minecraft().useItem(HAND);
        assertFalse(player.getPersistentData().m_128471_("WearingMP4Headphones"));
        assertEquals(List.of("[action bar] Headphones ON", "[action bar] Headphones OFF"), Main.takeMessages());
    }

    /**
     * Uses the held stack on top of block (2, -61, 0) and returns the first Axley within 8 blocks,
     * so a caller with more Axleys nearby must filter them.
     */
    private AxleyEntity placePlushie(ItemStack plushie) {
        hold(plushie);
        player.useItemOn(new BlockPos(2, -61, 0), Direction.UP, HAND);
        return level().m_45976_(AxleyEntity.class, player.m_20191_().m_82400_(8)).get(0);
    }

    @Test
    void plushieIsPlacedTogglesAngerAndBreaksBackIntoTheItem() {
        ItemStack plushie = new ItemStack(ModItems.JEFF_AXLEY_PLUSHIE.get(), 2);
        AxleyEntity axley = placePlushie(plushie);
        assertEquals(1, plushie.m_41613_());
        assertEquals(new BlockPos(2, -60, 0), axley.m_20183_());
        // Two interactions turn anger on and then off. An attack then leaves m_213877_ true and a
        // plushie item nearby.
        player.interactWith(axley, HAND);
        assertTrue(axley.isAngry());
        player.interactWith(axley, HAND);
        assertFalse(axley.isAngry());
        player.attackEntity(axley);
        assertTrue(axley.m_213877_());
        ItemEntity drop = level().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(8)).get(0);
        assertTrue(drop.m_32055_().m_150930_(ModItems.JEFF_AXLEY_PLUSHIE.get()));
    }

    @Test
    void onlyAPlacedPlushieTogglesBreaksAndStays() {
        AxleyEntity placed = placePlushie(new ItemStack(ModItems.JEFF_AXLEY_PLUSHIE.get()));
        run("summon jeffmod:axley");
        // The summoned Axley is the one not flagged as placed. Using and attacking it changes
        // nothing and drops nothing, and after 80 ticks only it has m_213877_ true.
        AxleyEntity passing = level().m_45976_(AxleyEntity.class, player.m_20191_().m_82400_(8)).stream()
                .filter(a -> !a.isPlacedPlushie()).findFirst().orElseThrow();
        player.interactWith(passing, HAND);
        player.attackEntity(passing);
        assertFalse(passing.isAngry() || passing.m_213877_());
        assertTrue(level().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(8)).isEmpty());
        Main.tick(80);
        assertTrue(passing.m_213877_());
        assertFalse(placed.m_213877_());
    }
}
