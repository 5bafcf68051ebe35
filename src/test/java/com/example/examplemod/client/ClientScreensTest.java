/*
 * Drives the mod's client screens with simulated key presses, mouse moves, scrolls and clicks. It
 * then reads the tagged strings the next frame draws, such as "text:…" or "texture:…". It covers
 * the command wheel opened with key 86, the status screen and its more-info panel, the skill tree
 * that sends upgrade packets, and the backpack reached from the wheel. The mouse coordinates are
 * fixed screen points that each test relies on to hit a card, node or button.
 */
package com.example.examplemod.client;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.GameTest;
import com.example.examplemod.client.screen.JeffBackpackScreen;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.menu.JeffBackpackMenu;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ClientScreensTest extends GameTest {
    final Minecraft mc = Main.minecraft();

    static List<String> drawn() {
        // Renders a new frame on every call, so it must be called after each input to see that
        // input's effect.
        return Main.minecraft().renderFrame().drawn;
    }

    /**
     * Saves Jeff to a tag, overwrites one key and loads it back, so all other fields keep their
     * values. The tick then lets the change reach the screen.
     */
    static void load(JeffEntity jeff, String key, int value) {
        CompoundTag tag = new CompoundTag();
        jeff.m_7380_(tag);
        tag.m_128405_(key, value);
        jeff.m_7378_(tag);
        Main.tick(1);
    }

    @Test
    void wheelOnVSendsTheChosenCommand() {
        JeffEntity jeff = tamedJeff();
        mc.pressKey(86);
        Main.tick(1);
        assertInstanceOf(JeffCommandWheelScreen.class, mc.f_91080_);
        // One scroll back changes the page, so the same point that shows Passive on the first page
        // shows Sleep here.
        mc.scrollMouse(-1);
        mc.moveMouse(380, 260);
        assertTrue(drawn().contains("text:★ Sleep ★"));
        // Releasing the key sends the highlighted command and closes the wheel.
        mc.releaseKey(86);
        Main.tick(1);
        assertNull(mc.f_91080_);
        assertTrue(jeff.isCommandSleeping());
    }

    @Test
    void wheelSectorsPagesBackCardAndDeadZone() {
        tamedJeff();
        mc.m_91152_(new JeffCommandWheelScreen());
        int[][] points = {{480, 190}, {400, 350}, {380, 260}, {580, 260}, {540, 350}};
        String[] names = {"Follow", "Stay", "Passive", "Aggressive", "Recall"};
        for (int i = 0; i < 5; i++) {
            mc.moveMouse(points[i][0], points[i][1]);
            assertTrue(drawn().contains("text:★ " + names[i] + " ★"), names[i]);
        }
        // Three scrolls from page 1 return to page 1, so the wheel cycles through its 3 pages. Two
        // more scrolls reach the page with the Back card under the cursor.
        for (int i = 0; i < 3; i++) {
            mc.scrollMouse(1);
        }
        assertTrue(drawn().contains("text:PAGE 1 / 3  -  BEHAVIOR COMMANDS"));
        mc.scrollMouse(1);
        mc.scrollMouse(1);
        assertTrue(drawn().contains("text:★ Back ★"));
        // The wheel was opened directly, yet releasing the key still acts: over Back it returns to
        // page 1 and keeps the screen open.
        mc.releaseKey(86);
        assertInstanceOf(JeffCommandWheelScreen.class, mc.f_91080_);
        mc.moveMouse(480, 280);
        List<String> page = drawn();
        assertTrue(page.contains("text:PAGE 1 / 3  -  BEHAVIOR COMMANDS") && page.contains("text:Jeff Commands"));
        // With the cursor at (480,280), where no card is highlighted, releasing closes the wheel
        // without sending a command.
        mc.releaseKey(86);
        assertNull(mc.f_91080_);
    }

    @Test
    void sneakRightClickOpensStatusWithMoreInfoAndSkillTree() {
        JeffEntity jeff = tamedJeff();
        player.m_20260_(true);
        Main.tick(1);
        mc.interactEntity(jeff, InteractionHand.MAIN_HAND);
        Main.tick(1);
        assertInstanceOf(JeffStatusScreen.class, mc.f_91080_);
        List<String> status = drawn();
        // A fresh tamed Jeff shows full 30/30 health, Okay 50/100, None and its own variant name.
        assertTrue(status.containsAll(List.of("text:30/30", "text:Okay 50/100", "text:None", "text:Variant: " + jeff.getVariant().name())));
        assertTrue(status.contains("entity:entity jeffmod:jeff shadow 0.4"));
        // Opens more-info; a click at (10,270) outside the panel closes it, then (557,357) opens
        // the skill tree.
        mc.clickMouse(400, 357, 0);
        assertTrue(drawn().containsAll(List.of("text:JEFF — MORE INFO", "text:3/3", "text:OBLIVIOUS CUTENESS")));
        mc.clickMouse(10, 270, 0);
        mc.clickMouse(557, 357, 0);
        assertInstanceOf(JeffSkillTreeScreen.class, mc.f_91080_);
    }

    @Test
    void statusNeedsSneakEscapeClosesInfoFirstAndMissingJeffShows() {
        JeffEntity jeff = tamedJeff();
        // Without sneaking, right-clicking Jeff opens no screen.
        mc.interactEntity(jeff, InteractionHand.MAIN_HAND);
        Main.tick(1);
        assertNull(mc.f_91080_);
        mc.m_91152_(new JeffStatusScreen(jeff.m_19879_()));
        mc.clickMouse(400, 357, 0);
        mc.clickMouse(480, 270, 0);
        assertTrue(drawn().contains("text:Click outside to close"));
        // The first escape closes only the more-info panel, leaving JEFF STATUS; the second closes
        // the screen.
        mc.pressKey(256);
        assertTrue(drawn().contains("text:JEFF STATUS"));
        mc.pressKey(256);
        assertNull(mc.f_91080_);
        mc.m_91152_(new JeffStatusScreen(jeff.m_19879_()));
        // The screen looks Jeff up by id each frame, so after Jeff is removed it shows "Jeff not
        // found.".
        jeff.m_146870_();
        Main.tick(1);
        assertTrue(drawn().contains("text:Jeff not found."));
    }

    @Test
    void upgradeClickSendsPacketThatRaisesTheChosenSkill() {
        JeffEntity jeff = tamedJeff();
        load(jeff, "UpgradePoints", 1);
        mc.m_91152_(new JeffSkillTreeScreen(jeff.m_19879_()));
        mc.clickMouse(375, 190, 0);
        assertTrue(drawn().containsAll(List.of("text:Aqua Burst", "text:UPGRADE")));
        // The tick lets the upgrade packet reach the server, which spends the single point and
        // raises Aqua to 1.
        mc.clickMouse(640, 489, 0);
        Main.tick(1);
        assertEquals(1, jeff.getAquaUpgradeLevel());
        assertEquals(0, jeff.getUpgradePoints());
        assertTrue(drawn().contains("text:NO POINT"));
    }

    @Test
    void everyNodeMapsToItsSkillMaxedSendsNothingAndBackReturns() {
        JeffEntity jeff = tamedJeff();
        // Six points for five upgrades leaves 1 point, which the maxed Heal upgrade must then fail
        // to spend.
        load(jeff, "UpgradePoints", 6);
        mc.m_91152_(new JeffSkillTreeScreen(jeff.m_19879_()));
        // Clicked in order, these nodes must map to ItsJeff, Aqua, Heal, Bite and Cuteness,
        // matching the list checked below.
        for (int[] node : new int[][] {{480, 100}, {375, 190}, {585, 190}, {375, 280}, {585, 280}}) {
            mc.clickMouse(node[0], node[1], 0);
            mc.clickMouse(640, 489, 0);
            Main.tick(1);
        }
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(jeff.getItsJeffUpgradeLevel(), jeff.getAquaUpgradeLevel(),
                jeff.getHealUpgradeLevel(), jeff.getBiteUpgradeLevel(), jeff.getCutenessUpgradeLevel()));
        load(jeff, "HealLevel", 5);
        mc.clickMouse(585, 190, 0);
        assertTrue(drawn().containsAll(List.of("text:MAXED", "text:LEVEL 5/5")));
        // Upgrading a maxed skill sends nothing, so the remaining point stays at 1.
        mc.clickMouse(640, 489, 0);
        Main.tick(1);
        assertEquals(1, jeff.getUpgradePoints());
        mc.clickMouse(250, 30, 0);
        assertInstanceOf(JeffStatusScreen.class, mc.f_91080_);
    }

    @Test
    void wheelBackpackCardOpensTheBackpackWhoseSlotTakesTheSaddle() {
        JeffEntity jeff = tamedJeff();
        hold(new ItemStack(Items.f_42450_));
        mc.pressKey(86);
        Main.tick(1);
        // Two scrolls reach the page where the Backpack card sits at (390,385).
        mc.scrollMouse(1);
        mc.scrollMouse(1);
        mc.moveMouse(390, 385);
        assertTrue(drawn().contains("text:★ Backpack ★"));
        mc.releaseKey(86);
        Main.tick(1);
        assertInstanceOf(JeffBackpackScreen.class, mc.f_91080_);
        assertInstanceOf(JeffBackpackMenu.class, player.f_36096_);
        assertTrue(drawn().contains("texture:jeffmod:textures/gui/saddle.png"));
        // Moves the saddle into the slot that is drawn with the saddle texture. After 20 ticks
        // Jeff reports a backpack, and the slot shows the saddle and the chestplate texture
        // instead.
        mc.clickMouse(367, 296, 0);
        mc.clickMouse(367, 168, 0);
        Main.tick(20);
        assertTrue(jeff.hasBackpack());
        List<String> after = drawn();
        assertFalse(after.contains("texture:jeffmod:textures/gui/saddle.png"));
        assertTrue(after.containsAll(List.of("item:minecraft:saddle x1", "texture:jeffmod:textures/gui/chestplate.png")));
    }
}
