package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.entity.JeffEntity;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Base of the tests: a fresh single-player game (the loaded mod, a server, the player "Dev", the client). */
public abstract class GameTest {
    protected ServerPlayer player;

    @BeforeEach
    void startGame() {
        Main.start();
        player = Main.player();
        JeffEntity.LAST_KNOWN_JEFFS.clear();
    }

    @AfterEach
    void stopGame() {
        Main.stop();
    }

    /** Runs a chat command as the player, then a second of game time; returns the messages received. */
    protected List<String> run(String command) {
        Main.takeMessages();
        Main.server().runCommand(player, command);
        Main.tick(20);
        return Main.takeMessages();
    }

    /** A Jeff summoned beside the player, as the summon command makes it. */
    protected JeffEntity summonJeff() {
        run("summon jeffmod:jeff");
        return player.m_284548_().m_45976_(JeffEntity.class, player.m_20191_().m_82400_(8)).get(0);
    }

    /** A Jeff tamed by the player, fed its craving by right-click. */
    protected JeffEntity tamedJeff() {
        JeffEntity jeff = summonJeff();
        for (Item food : new Item[] {Items.f_42526_, Items.f_42527_, Items.f_42530_, Items.f_42531_, Items.f_42572_, Items.f_42575_}) {
            hold(new ItemStack(food));
            player.interactWith(jeff, InteractionHand.MAIN_HAND);
            if (jeff.m_21824_()) {
                break;
            }
        }
        assertTrue(jeff.m_21830_(player));
        hold(ItemStack.f_41583_);
        Main.takeMessages();
        return jeff;
    }

    protected void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }
}
