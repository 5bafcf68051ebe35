/*
 * Drives a tamed Jeff through each numbered command on its command wheel and checks the results.
 * Each command goes to the server through the `command` helper imported from JeffTest, and the
 * test compares the action-bar messages that come back. Main.tick then advances the game so
 * movement, combat, timers and drops can play out. The assertions pin the numbers down: 0 follow,
 * 1 stay, 2 passive, 3 aggressive, 4 teleport, 5 hug, 7 sleep, 8 fetch, 9 play, 10 shoulder ride,
 * 11 backpack, 12 treasure and 13 bubbles, while 14 and -1 give no message.
 */
package com.example.examplemod;

import static com.example.examplemod.JeffTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.screen.JeffBackpackScreen;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.menu.JeffBackpackMenu;
import com.example.examplemod.sound.ModSounds;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class JeffCommandsTest extends GameTest {
    /**
     * Clicks a slot of the client player's open f_36096_ container, so it only works after a menu
     * screen has opened.
     */
    static void click(int slot) {
        Main.minecraft().clickContainerSlot(Main.minecraft().f_91074_.f_36096_, slot);
    }

    /**
     * Ticks one tick at a time, at most `ticks` times, and stops early once m_20270_ to the player
     * is below 3. The result is whether the last measurement is below 3, so with ticks 60 Jeff has
     * up to three seconds to come back.
     */
    boolean comesBack(JeffEntity jeff, int ticks) {
        for (int i = 0; i < ticks && jeff.m_20270_(player) >= 3; i++) {
            Main.tick(1);
        }
        return jeff.m_20270_(player) < 3;
    }

    /**
     * Lists the item of every ItemEntity in the player's box grown by 16, in the order the level
     * query returns them; the treasure test compares this list element by element.
     */
    List<Item> dropped() {
        return level().m_45976_(ItemEntity.class, player.m_20191_().m_82400_(16)).stream().map(e -> e.m_32055_().m_41720_()).toList();
    }

    @Test
    void stayFollowRecallAndIntsOutsideTheWheel() {
        // Stay keeps Jeff put: after the player moves 10 blocks and 60 ticks pass, Jeff is still
        // more than 9 away and m_21827_ is set.
        JeffEntity jeff = tamedJeff();
        assertEquals(List.of("[action bar] Jeff stays here."), command(1));
        player.m_6021_(jeff.m_20185_() + 10, -60, jeff.m_20189_());
        Main.tick(60);
        assertTrue(jeff.m_21827_() && jeff.m_20270_(player) > 9);
        // Teleport puts Jeff exactly at the player's position, checked to 1e-9.
        assertEquals(List.of("[action bar] Jeff teleports to you."), command(4));
        assertAt(player.m_20185_(), -60, player.m_20189_(), jeff);
        command(7);
        // Numbers 14 and -1 give no message and leave the sleep from command 7 in place, so
        // out-of-range ints are ignored rather than mapped to some command.
        assertEquals(List.of(), command(14));
        assertEquals(List.of(), command(-1));
        assertTrue(jeff.isCommandSleeping());
        assertEquals(List.of("[action bar] Jeff follows you."), command(0));
        player.m_6021_(jeff.m_20185_() - 10, -60, jeff.m_20189_());
        // After follow, Jeff must close a 10-block gap to under 3 within 60 ticks.
        assertTrue(comesBack(jeff, 60));
    }

    @Test
    void anAggressiveJeffFiresAquaBurstAtMonstersNearItsOwnerAndAPassiveOneStops() {
        JeffEntity jeff = tamedJeff();
        // Teleporting first puts Jeff on the player, so the monster 11 blocks away is measured
        // from both of them.
        command(4);
        Dummy monster = monster(jeff, 11);
        player.m_6021_(jeff.m_20185_(), -60, jeff.m_20189_() - 8);
        Main.tick(10);
        // While passive, Jeff picks no target even with the monster in range.
        assertNull(jeff.m_5448_());
        assertEquals(List.of("[action bar] Jeff is now aggressive."), command(3));
        Main.tick(30);
        assertEquals(monster, jeff.m_5448_());
        // One Aqua Burst has been fired, leaving 2 shots, and the monster has taken damage from
        // its 30 health.
        assertEquals(2, jeff.getAquaBurstShotsLeft());
        assertTrue(monster.m_21223_() < 30);
        assertEquals(List.of("[action bar] Jeff is now passive."), command(2));
        Main.tick(60);
        assertNull(jeff.m_5448_());
        // After switching to passive the target is cleared and the shot count stays at 2 for three
        // seconds, so no more shots are fired.
        assertEquals(2, jeff.getAquaBurstShotsLeft());
    }

    @Test
    void hugDanceAndSleep() {
        JeffEntity jeff = tamedJeff();
        // Clears recorded sounds so `played` only sees the sounds caused by the commands below.
        level().clearRecorded();
        assertEquals(List.of("[action bar] Jeff hugs you!"), command(5));
        assertTrue(played(ModSounds.JEFF_PET));
        command(6);
        // Hug and dance together raise mood from the starting 50 to 65.
        assertEquals(65, jeff.getMood());
        player.m_6021_(jeff.m_20185_() + 10, -60, jeff.m_20189_());
        Main.tick(90);
        // While dancing, Jeff does not follow the player who moved 10 blocks, even after 90 ticks.
        // The next line shows it starts following again afterwards.
        assertTrue(jeff.m_20270_(player) > 9);
        assertTrue(comesBack(jeff, 60));
        assertEquals(List.of("[action bar] Jeff curls up to sleep."), command(7));
        // Sleep sets both isCommandSleeping and m_21827_, and the follow command below clears
        // both.
        assertTrue(jeff.isCommandSleeping() && jeff.m_21827_());
        assertTrue(played(ModSounds.JEFF_SLEEP));
        command(0);
        assertFalse(jeff.isCommandSleeping() || jeff.m_21827_());
    }

    @Test
    void fetchRunsOutAndBackAndPlayStaysAroundTheOwner() {
        JeffEntity jeff = tamedJeff();
        // Forces request 3, which the save test shows reads "Play with me! (Fetch or Play)". Fetch
        // fulfils it, so the upgrade-point message comes before the fetch message.
        jeff.debugForceRequest(3);
        Main.takeMessages();
        assertEquals(List.of("Jeff is happy you did what he asked! +1 upgrade point", "[action bar] Jeff runs off to fetch!"), command(8));
        Main.tick(40);
        // Forty ticks in, Jeff has run more than 4 blocks in +z; by tick 80 it announces the
        // return and is within 2 of the player.
        assertTrue(jeff.m_20189_() - player.m_20189_() > 4);
        Main.tick(40);
        assertEquals(List.of("[action bar] Jeff brings it back to you!"), Main.takeMessages());
        assertTrue(jeff.m_20270_(player) < 2);
        assertEquals(List.of("[action bar] Jeff plays around you!"), command(9));
        assertEquals(70, jeff.getMood());
        Main.tick(30);
        // Play keeps Jeff circling about 3 blocks from the owner, with a tolerance of 0.6.
        assertEquals(3, jeff.m_20270_(player), 0.6);
    }

    @Test
    void shoulderRideHoldsJeffOnTheLeftShoulderUntilTheOwnerSneaks() {
        JeffEntity jeff = tamedJeff();
        command(10);
        player.m_6021_(4.5, -60, 4.5);
        Main.tick(20);
        assertTrue(jeff.isShoulderRiding());
        // While riding, Jeff sits 0.4 to the side of the owner at (4.5, -60, 4.5) and 1.3 above
        // them.
        assertAt(4.9, -58.7, 4.5, jeff);
        player.m_20260_(true);
        Main.tick(20);
        assertFalse(jeff.isShoulderRiding());
        // Sneaking ends the ride and Jeff ends up back on the ground at y -60.
        assertEquals(-60, jeff.m_20186_());
    }

    @Test
    void theBackpackMenuFillsJeffsSpecialSlots() {
        JeffEntity jeff = tamedJeff();
        for (ItemStack stack : List.of(new ItemStack(Items.f_42450_), new ItemStack(ModItems.JEFF_ARMOR.get()),
                new ItemStack(ModItems.JEFF_SUNGLASSES.get(), 2), new ItemStack(Items.f_42415_))) {
            // Puts the four stacks into the player's inventory in order: f_42450_, armor, two
            // sunglasses and f_42415_. The clicks below expect them in menu slots 57 to 60.
            player.m_150109_().m_36054_(stack);
        }
        command(11);
        assertInstanceOf(JeffBackpackMenu.class, player.f_36096_);
        Main.tick(1);
        assertInstanceOf(JeffBackpackScreen.class, Main.minecraft().f_91080_);
        // The stack picked up from slot 60 is still on the cursor after clicks on slots 0 and 1,
        // so neither special slot accepts it. It is then put back in slot 60.
        click(60);
        click(0);
        click(1);
        assertTrue(player.f_36096_.m_142621_().m_150930_(Items.f_42415_));
        click(60);
        // Moves slots 57, 58 and 59 into special slots 0, 1 and 2. Slot 2 keeps only one of the
        // two sunglasses, as the next assertion checks.
        for (int slot = 0; slot < 3; slot++) {
            click(57 + slot);
            click(slot);
        }
        assertEquals(1, player.f_36096_.m_38853_(2).m_7993_().m_41613_());
        assertTrue(jeff.hasBackpack() && jeff.hasSunglasses());
        // Filling the slots gives the f_22284_ attribute 4.0 and the f_22278_ attribute 0.2. After
        // 100 ticks the f_19605_ effect is present too.
        assertEquals(4.0, jeff.m_21133_(Attributes.f_22284_));
        assertEquals(0.2, jeff.m_21133_(Attributes.f_22278_), 1e-6);
        Main.tick(100);
        assertTrue(jeff.m_21023_(MobEffects.f_19605_));
        // A copy rebuilt from Jeff's saved tag still has the backpack and sunglasses, so both
        // survive save and load.
        JeffEntity copy = (JeffEntity) EntityType.m_20645_(saved(jeff), level(), e -> e);
        assertTrue(copy.hasBackpack() && copy.hasSunglasses());
        // After clicks on slot 59 and then slot 2, Jeff no longer reports sunglasses.
        click(59);
        click(2);
        assertFalse(jeff.hasSunglasses());
    }

    @Test
    void treasureHuntsFindAnIngotThenRestAndFindASpearAtPerfectMood() {
        JeffEntity jeff = tamedJeff();
        // A hunt takes up to 60 ticks and drops a Jeffium Ingot near the player.
        assertEquals(List.of("[action bar] Jeff sniffs around for treasure..."), command(12));
        Main.tick(60);
        assertEquals(List.of("[action bar] Jeff found a Jeffium Ingot!"), Main.takeMessages());
        assertEquals(List.of(ModItems.JEFFIUM_INGOT.get()), dropped());
        // A second hunt right away is refused with the remaining cooldown, 117 seconds here.
        // Clearing TreasureCooldown and setting Mood to 100 through `set` lets the third hunt drop
        // a spear as well as the ingot.
        assertEquals(List.of("[action bar] Jeff is still tired from the last hunt (117s)."), command(12));
        set(jeff, "TreasureCooldown", 0);
        set(jeff, "Mood", 100);
        command(12);
        Main.tick(60);
        assertEquals(List.of(ModItems.JEFFIUM_INGOT.get(), ModItems.JEFF_SPEAR.get()), dropped());
    }

    @Test
    void bubblesRunOutAndComeBackOneAtATime() {
        JeffEntity jeff = tamedJeff();
        set(jeff, "HealLevel", 3);
        // With HealLevel 3, the stay command plus the move keep Jeff 3 blocks from the player
        // while the player is set to 5 health.
        command(1);
        jeff.m_6021_(3.5, -60, 0.5);
        player.m_21153_(5);
        command(13);
        Main.tick(40);
        // One bubble heals the player from 5 to 14, and a count of 2 left shows three bubbles at
        // this level.
        assertEquals(14, player.m_21223_());
        assertEquals(2, jeff.getHealBubblesLeft());
        command(13);
        command(13);
        // Two more uses empty the bubbles, so the fourth use is refused.
        assertEquals(List.of("[action bar] Jeff has no healing bubbles left."), command(13));
        Main.tick(300);
        // Over 300 ticks exactly one bubble comes back.
        assertEquals(1, jeff.getHealBubblesLeft());
    }
}
