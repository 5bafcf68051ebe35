/*
 * Drives the mod's chat commands as the owner through GameTest.run, which returns the messages
 * received during a command and the second after it. It checks both the exact replies and the
 * resulting Jeff state. Where a second player or an exact moment matters, commands go straight
 * through Main.server() and messages are taken by hand.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.sound.ModSounds;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {
    @Test
    void trustAddsAndRemovesAPlayer() {
        JeffEntity jeff = tamedJeff();
        ServerPlayer alex = Main.server().login("Alex");
        // Dev is the test player and, after tamedJeff, the owner, so trusting Dev is refused.
        // Removing Alex before any add is refused too.
        assertEquals(List.of("You are Jeff's owner; you can't trust yourself."), run("jefftrust add Dev"));
        assertEquals(List.of("Alex is not trusted."), run("jefftrust remove Alex"));
        assertEquals(List.of("Jeff now trusts Alex."), run("jefftrust add Alex"));
        assertEquals(List.of("Alex is already trusted."), run("jefftrust add Alex"));
        // Sent as Alex instead of through run, so the refusal lands in Alex's own messages and is
        // read as the last of them.
        Main.server().runCommand(alex, "jefftrust remove Alex");
        var told = alex.getReceivedMessages();
        assertEquals("Only Jeff's owner can change who Jeff trusts.", told.get(told.size() - 1).text().getString());
        // The refused removal leaves Alex in place, and only the owner's remove that follows
        // clears it.
        assertTrue(jeff.m_21830_(alex));
        assertEquals(List.of("Jeff no longer trusts Alex."), run("jefftrust remove Alex"));
        assertFalse(jeff.m_21830_(alex));
    }

    @Test
    void requestThenAnswerYesOrNo() {
        JeffEntity jeff = tamedJeff();
        assertEquals(List.of("Jeff: Can I come with you? [Yes] [No] (click: /jeffcome_yes) (click: /jeffcome_no)",
                "Forced Jeff request: Can I come with you?"), run("jeffrequest 1"));
        // Yes to an open request adds one upgrade point and then the shoulder ride. The point
        // count checked below confirms exactly one.
        assertEquals(List.of("Jeff is happy you did what he asked! +1 upgrade point", "Jeff climbs onto your shoulder."),
                run("jeffcome_yes"));
        assertTrue(jeff.isShoulderRiding());
        assertEquals(1, jeff.getUpgradePoints());

        run("jeffrequest 1");
        int mood = jeff.getMood();
        // Answered without run's extra 20 ticks, so the mood saved just before is compared right
        // after the answer. Example: 50 must read 45.
        Main.server().runCommand(player, "jeffcome_no");
        assertEquals(mood - 5, jeff.getMood());
        assertEquals("None", jeff.getCurrentRequestText());
        assertEquals(List.of("Jeff stays behind."), Main.takeMessages());
        assertTrue(JeffTest.played(ModSounds.JEFF_SAD));
    }

    @Test
    void whereAndBringJeffInTheSameAndAnotherDimension() {
        JeffEntity jeff = tamedJeff();
        ServerPlayer alex = Main.server().login("Alex");
        ServerLevel overworld = player.m_284548_();
        run("jefftrust add Alex");
        // applyCommandMode(1, ...) is set before each bring in this test. The player first
        // teleports to (20, -60, 0), so the reported position must be Jeff's own, read on the next
        // line.
        jeff.applyCommandMode(1, player);
        run("tp 20 -60 0");
        var pos = jeff.m_20183_();
        assertEquals(List.of("Jeff was last seen at X: " + pos.m_123341_() + " Y: " + pos.m_123342_() + " Z: " + pos.m_123343_()
                + " in minecraft:overworld", "[Bring Jeff Back] (click: /bringjeff)"), run("jeffwhere"));
        Main.server().runCommand(player, "bringjeff");
        assertEquals(List.of("Jeff: Found you!"), Main.takeMessages());
        assertEquals(0, jeff.m_20270_(player), 1e-6);
        assertFalse(jeff.m_21827_());

        jeff.applyCommandMode(1, player);
        // The second leg moves the player into jeffmod:symbiote_realm. The 20 ticks and discarded
        // messages leave only bringjeff's reply to check.
        ServerLevel realm = Main.server().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jeffmod", "symbiote_realm")));
        player.m_8999_(realm, 0.5, 64, 0.5, 0, 0);
        Main.tick(20);
        Main.takeMessages();
        Main.server().runCommand(player, "bringjeff");
        assertEquals(List.of("Jeff: Found you!"), Main.takeMessages());
        // Across dimensions, the Jeff found beside the player is a second entity object. Its
        // m_20148_ must match the original's, and its owner id, variant and trust in Alex carry
        // over.
        JeffEntity moved = realm.m_45976_(JeffEntity.class, player.m_20191_().m_82400_(0.1)).get(0);
        assertEquals(jeff.m_20148_(), moved.m_20148_());
        assertTrue(jeff.m_213877_() && !moved.m_21827_());
        assertEquals(List.of(player.m_20148_(), jeff.getVariant(), true),
                List.of(moved.m_21805_(), moved.getVariant(), moved.m_21830_(alex)));

        moved.applyCommandMode(1, player);
        player.m_8999_(overworld, 0.5, -60, 0.5, 0, 0);
        Main.tick(20);
        Main.takeMessages();
        Main.server().runCommand(player, "bringjeff");
        assertEquals(List.of("Jeff: Found you!"), Main.takeMessages());
        assertEquals(jeff.m_20148_(), overworld.m_45976_(JeffEntity.class, player.m_20191_().m_82400_(0.1)).get(0).m_20148_());
    }

    @Test
    void lookupsFailWithAMessage() {
        // An untamed, summoned Jeff. The owner-only commands find no owned Jeff, and with
        // LAST_KNOWN_JEFFS cleared by GameTest, jeffwhere and bringjeff have nothing recorded.
        summonJeff();
        for (String command : List.of("jefftrust add Dev", "jefftrust remove Dev", "jeffrequest 0", "jeffcome_yes", "jeffcome_no")) {
            assertEquals(List.of("No owned Jeff nearby."), run(command), command);
        }
        for (String command : List.of("jeffwhere", "bringjeff")) {
            assertEquals(List.of("No last known Jeff location found."), run(command), command);
        }
        // These three replies come from argument parsing: an unknown player name, and request
        // numbers outside 0 to 4.
        assertEquals(List.of("No player was found"), run("jefftrust add Nobody"));
        assertEquals(List.of("Integer must not be more than 4, found 5"), run("jeffrequest 5"));
        assertEquals(List.of("Integer must not be less than 0, found -1"), run("jeffrequest -1"));
    }

    @Test
    void bringJeffFailsWhenJeffOrItsDimensionIsGone() {
        JeffEntity jeff = tamedJeff();
        Main.tick(20);
        JeffEntity.LastJeffLocation seen = JeffEntity.LAST_KNOWN_JEFFS.get(player.m_20148_());
        // After m_146870_ the saved entry still gives a position, so bringjeff finds where Jeff
        // was but no Jeff to load.
        jeff.m_146870_();
        assertEquals(List.of("Jeff was last seen there, but could not be loaded."), run("bringjeff"));
        // Keeping the position and Jeff id but naming the unregistered jeffmod:nowhere dimension
        // gives the missing-dimension message instead.
        JeffEntity.LAST_KNOWN_JEFFS.put(player.m_20148_(), new JeffEntity.LastJeffLocation(seen.pos,
                ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jeffmod", "nowhere")), seen.jeffUuid));
        assertEquals(List.of("Jeff's dimension could not be found."), run("bringjeff"));
    }

    @Test
    void requestLooksSixteenBlocksAndComeSixtyFour() {
        JeffEntity jeff = tamedJeff();
        jeff.applyCommandMode(1, player);
        // The player moves 40 blocks along X, beyond jeffrequest's reach but within
        // jeffcome_yes's. With no request open, yes gives only the shoulder message and no upgrade
        // point.
        player.m_6021_(40, -60, 0);
        assertEquals(List.of("No owned Jeff nearby."), run("jeffrequest 3"));
        assertEquals(List.of("Jeff climbs onto your shoulder."), run("jeffcome_yes"));
    }

    @Test
    void onlyJeffrequestNeedsPermissionTwo() throws CommandSyntaxException {
        JeffEntity jeff = tamedJeff();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Posting RegisterCommandsEvent fills a fresh dispatcher, so each command runs with a
        // source of an explicit permission level. jeffrequest fails at 1 and works at 2, while
        // jeffcome_no succeeds at 0.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("jeffrequest 2", new CommandSourceStack(player, 1)));
        assertEquals(1, dispatcher.execute("jeffcome_no", new CommandSourceStack(player, 0)));
        assertEquals(1, dispatcher.execute("jeffrequest 2", new CommandSourceStack(player, 2)));
        assertEquals("Hug me!", jeff.getCurrentRequestText());
    }
}
