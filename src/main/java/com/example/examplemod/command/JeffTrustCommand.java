/*
 * Adds a /jefftrust command with add and remove subcommands, each taking one player argument. Both
 * take the running player as owner and use findOwnedJeff to find a JeffEntity within 16 blocks
 * that passes m_6084_ and m_21830_(owner). They then hand owner and target to trustPlayer or
 * untrustPlayer. With no match the owner gets a chat message and the command returns 0.
 */
package com.example.examplemod.command;

import com.example.examplemod.entity.JeffEntity;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With only modid given, the subscriber listens on the Forge bus, where RegisterCommandsEvent is
 * posted.
 */
@Mod.EventBusSubscriber(modid = "jeffmod")
public class JeffTrustCommand {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    /**
     * Public and separate from the event handler, so the same tree can be registered on any
     * dispatcher passed in.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("jefftrust")

                .then(
                    Commands.m_82127_("add")
                        .then(
                            Commands.m_82129_(
                                "player",
                                EntityArgument.m_91466_()
                            ).executes(context -> {
                                ServerPlayer owner =
                                    context.getSource().m_81375_();

                                ServerPlayer trusted =
                                    EntityArgument.m_91474_(context, "player");

                                JeffEntity jeff =
                                    findOwnedJeff(owner);

                                if (jeff == null) {
                                    owner.m_213846_(
                                        Component.m_237113_(
                                            "No owned Jeff nearby."
                                        )
                                    );

                                    // Returning 0 tells Brigadier the command failed; the 1 below
                                    // marks success.
                                    return 0;
                                }

                                jeff.trustPlayer(owner, trusted);

                                return 1;
                            })
                        )
                )

                .then(
                    Commands.m_82127_("remove")
                        .then(
                            Commands.m_82129_(
                                "player",
                                EntityArgument.m_91466_()
                            ).executes(context -> {
                                ServerPlayer owner =
                                    context.getSource().m_81375_();

                                ServerPlayer trusted =
                                    EntityArgument.m_91474_(context, "player");

                                JeffEntity jeff =
                                    findOwnedJeff(owner);

                                if (jeff == null) {
                                    owner.m_213846_(
                                        Component.m_237113_(
                                            "No owned Jeff nearby."
                                        )
                                    );

                                    return 0;
                                }

                                // This branch matches the add branch except that it calls
                                // untrustPlayer, so any change to the lookup or the messages has
                                // to be made in both.
                                jeff.untrustPlayer(owner, trusted);

                                return 1;
                            })
                        )
                )
        );
    }

    private static JeffEntity findOwnedJeff(
        ServerPlayer owner
    ) {
        // The search box is the owner's bounding box grown 16 blocks in every direction. Results
        // come back in the level's own order, so when several Jeffs match the first one found
        // wins, not the nearest, and an empty list yields null.
        return owner.m_284548_()
            .m_6443_(
                JeffEntity.class,
                owner.m_20191_().m_82400_(16.0D),
                jeff -> jeff.m_6084_()
                    && jeff.m_21830_(owner)
            )
            .stream()
            .findFirst()
            .orElse(null);
    }
}
