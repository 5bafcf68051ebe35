/*
 * Registers five commands on the Forge bus. jeffrequest forces a request on a nearby owned Jeff,
 * jeffwhere reports the stored last position of the player's Jeff with a clickable link, and
 * bringjeff loads that spot and moves that Jeff to the player. jeffcome_yes and jeffcome_no answer
 * a prompt through acceptCanICome or declineCanICome. jeffwhere and bringjeff only read the static
 * JeffEntity.LAST_KNOWN_JEFFS map, keyed by the player's m_20148_ value. Each handler returns 1 on
 * success and 0 after sending an error.
 */
package com.example.examplemod.command;

import com.example.examplemod.entity.JeffEntity;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jeffmod")
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {

        // Only jeffrequest has a requires check, m_6761_(2) on the source; the other four commands
        // have none.
        event.getDispatcher().register(
                Commands.m_82127_("jeffrequest")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82129_("type", IntegerArgumentType.integer(0, 4))
                                        .executes(context -> {

                                            // IntegerArgumentType.integer(0, 4) makes Brigadier
                                            // reject values outside 0 to 4 before this runs, so
                                            // type is always in that range here.
                                            int type = IntegerArgumentType.getInteger(context, "type");

                                            // The running player is both the owner in the filter
                                            // and the source of the level and box that are
                                            // searched.
                                            ServerPlayer player = context.getSource().m_81375_();

                                            // The first match in the 16-block box, with no sort
                                            // by distance.
                                            JeffEntity ownedJeff =
                                                    player.m_9236_()
                                                            .m_6443_(
                                                                    JeffEntity.class,
                                                                    player.m_20191_().m_82400_(16),
                                                                    jeff -> jeff.m_6084_()
                                                                            && jeff.m_21830_(player)
                                                            )
                                                            .stream()
                                                            .findFirst()
                                                            .orElse(null);

                                            if (ownedJeff == null) {
                                                context.getSource().m_81352_(
                                                        Component.m_237113_(
                                                                "No owned Jeff nearby."
                                                        )
                                                );

                                                return 0;
                                            }

                                            // debugForceRequest runs before the message is built,
                                            // so getCurrentRequestText reports the request that
                                            // was just forced.
                                            ownedJeff.debugForceRequest(type);

                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_(
                                                            "Forced Jeff request: "
                                                                    + ownedJeff.getCurrentRequestText()
                                                    ),
                                                    true
                                            );

                                            return 1;
                                        })
                        )
        );
        // jeffwhere only reads and reports; it neither loads chunks nor checks that Jeff still
        // exists.
        event.getDispatcher().register(
            Commands.m_82127_("jeffwhere")
                .executes(context -> {

                    ServerPlayer player = context.getSource().m_81375_();

                    // A null entry means nothing was stored under this player's key, and that is
                    // the only failure case here.
                    JeffEntity.LastJeffLocation loc =
                            JeffEntity.LAST_KNOWN_JEFFS.get(player.m_20148_());

                    if (loc == null) {
                        context.getSource().m_81352_(
                                Component.m_237113_(
                                        "No last known Jeff location found."
                                )
                        );

                        return 0;
                    }

                    // The coordinates and dimension come straight from the stored entry, and
                    // nothing in the world is checked, so the report can be stale if Jeff has
                    // moved since the entry was stored.
                    player.m_213846_(
                            Component.m_237113_(
                                            "Jeff was last seen at X: "
                                                    + loc.pos.m_123341_()
                                                    + " Y: "
                                                    + loc.pos.m_123342_()
                                                    + " Z: "
                                                    + loc.pos.m_123343_()
                                                    + " in "
                                                    + loc.dimension.m_135782_()
                                    )
                                    .m_130940_(ChatFormatting.YELLOW)
                    );

                    // RUN_COMMAND makes a click send /bringjeff as the clicking player, so this
                    // text must match the literal registered below.
                    MutableComponent bringBack =
                            Component.m_237113_("[Bring Jeff Back]")
                                    .m_130938_(style -> style
                                            .m_131140_(ChatFormatting.GREEN)
                                            .m_131142_(
                                                    new ClickEvent(
                                                            ClickEvent.Action.RUN_COMMAND,
                                                            "/bringjeff"
                                                    )
                                            )
                                    );

                    // The link is sent as its own chat line after the location line.
                    player.m_213846_(bringBack);

                    return 1;
                })
        );
        // bringjeff resolves the stored dimension on the player's server, loads the stored
        // position, finds that exact Jeff by the stored jeffUuid, then moves it beside the player.
        event.getDispatcher().register(
                Commands.m_82127_("bringjeff")
                    .executes(context -> {

                        ServerPlayer player = context.getSource().m_81375_();

                        JeffEntity.LastJeffLocation loc =
                                JeffEntity.LAST_KNOWN_JEFFS.get(player.m_20148_());

                        // This is the same lookup and failure as in jeffwhere, so the command also
                        // works when typed directly and not only from the link.
                        if (loc == null) {
                            context.getSource().m_81352_(
                                    Component.m_237113_(
                                            "No last known Jeff location found."
                                    )
                            );

                            return 0;
                        }

                        ServerLevel jeffLevel =
                                player.f_8924_.m_129880_(loc.dimension);

                        if (jeffLevel == null) {
                            context.getSource().m_81352_(
                                    Component.m_237113_(
                                            "Jeff's dimension could not be found."
                                    )
                            );

                            return 0;
                        }

                        // Load the chunk so the entity can be found
                        jeffLevel.m_46865_(loc.pos);

                        // new AABB(loc.pos) is the one-block cube at the stored position, grown 32
                        // each way into a 65-block cube. Besides being alive and owned, the
                        // entity's m_20148_ must equal the stored jeffUuid, so a different owned
                        // Jeff nearby is never moved in its place.
                        JeffEntity ownedJeff =
                                jeffLevel.m_6443_(
                                                JeffEntity.class,
                                                new AABB(loc.pos).m_82400_(32.0D),
                                                jeff -> jeff.m_6084_()
                                                        && jeff.m_21830_(player)
                                                        && jeff.m_20148_().equals(loc.jeffUuid)
                                        )
                                        .stream()
                                        .findFirst()
                                        .orElse(null);

                        // This fails when the entity is more than 32 blocks from the stored
                        // position or no longer exists, even though the chunk load above went
                        // through.
                        if (ownedJeff == null) {
                            context.getSource().m_81352_(
                                    Component.m_237113_(
                                            "Jeff was last seen there, but could not be loaded."
                                    )
                            );

                            return 0;
                        }

                        // Across levels, changeDimension with a plain teleporter (no portal search)
                        // returns a new entity, and the position and resets go to that result, not to
                        // ownedJeff. If the result is not a JeffEntity, Jeff was not moved and the
                        // command fails.
                        if (ownedJeff.m_9236_() != player.m_9236_()) {

                            // changeDimension targets the player's current level, and the
                            // anonymous ITeleporter relies only on its default methods.
                            Entity moved =
                                    ownedJeff.changeDimension(player.m_284548_(), new ITeleporter() {});

                            // instanceof is false for null too, so a null result also ends up in
                            // the error branch below.
                            if (moved instanceof JeffEntity movedJeff) {

                                // Position first, then the three resets, the same as in the
                                // same-level branch below; keep both branches in step when
                                // changing either one.
                                movedJeff.m_6021_(
                                        player.m_20185_(),
                                        player.m_20186_(),
                                        player.m_20189_()
                                );

                                movedJeff.m_21839_(false);
                                movedJeff.m_21573_().m_26573_();
                                movedJeff.m_6710_(null);
                            } else {
                                context.getSource().m_81352_(
                                        Component.m_237113_(
                                                "Jeff could not be brought to this dimension."
                                        )
                                );

                                return 0;
                            }

                        } else {

                            // In the same level the existing entity is moved in place, and no new
                            // instance is created.
                            ownedJeff.m_6021_(
                                    player.m_20185_(),
                                    player.m_20186_(),
                                    player.m_20189_()
                            );

                            ownedJeff.m_21839_(false);
                            ownedJeff.m_21573_().m_26573_();
                            ownedJeff.m_6710_(null);
                        }

                        // Sent only on success, after either branch has moved Jeff.
                        player.m_213846_(
                                Component.m_237113_(
                                                "Jeff: Found you!"
                                        )
                                        .m_130940_(ChatFormatting.AQUA)
                        );

                        return 1;
                    })
            );
                // Unlike bringjeff, jeffcome_yes and jeffcome_no search only the player's current
                // level, in a box grown 64 blocks each way, and act on the first owned Jeff found
                // rather than a specific one.
                event.getDispatcher().register(
                Commands.m_82127_("jeffcome_yes")
                    .executes(context -> {

                        ServerPlayer player = context.getSource().m_81375_();

                        // With more than one owned Jeff in range, the level's search order decides
                        // which one answers.
                        JeffEntity ownedJeff =
                                player.m_9236_()
                                        .m_6443_(
                                                JeffEntity.class,
                                                player.m_20191_().m_82400_(64.0D),
                                                jeff -> jeff.m_6084_()
                                                        && jeff.m_21830_(player)
                                        )
                                        .stream()
                                        .findFirst()
                                        .orElse(null);

                        if (ownedJeff == null) {
                            context.getSource().m_81352_(
                                    Component.m_237113_(
                                            "No owned Jeff nearby."
                                    )
                            );

                            return 0;
                        }

                        // The chat line is sent whatever acceptCanICome does with the player; only
                        // a missing Jeff makes the command fail.
                        ownedJeff.acceptCanICome(player);

                        player.m_213846_(
                                Component.m_237113_(
                                                "Jeff climbs onto your shoulder."
                                        )
                                        .m_130940_(ChatFormatting.AQUA)
                        );

                        return 1;
                    })
            );

            event.getDispatcher().register(
                Commands.m_82127_("jeffcome_no")
                    .executes(context -> {

                        ServerPlayer player = context.getSource().m_81375_();

                        JeffEntity ownedJeff =
                                player.m_9236_()
                                        .m_6443_(
                                                JeffEntity.class,
                                                player.m_20191_().m_82400_(64.0D),
                                                jeff -> jeff.m_6084_()
                                                        && jeff.m_21830_(player)
                                        )
                                        .stream()
                                        .findFirst()
                                        .orElse(null);

                        if (ownedJeff == null) {
                            context.getSource().m_81352_(
                                    Component.m_237113_(
                                            "No owned Jeff nearby."
                                    )
                            );

                            return 0;
                        }

                        // As in the yes branch, the reply is fixed text sent after declineCanICome
                        // returns.
                        ownedJeff.declineCanICome();

                        player.m_213846_(
                                Component.m_237113_(
                                                "Jeff stays behind."
                                        )
                                        .m_130940_(ChatFormatting.YELLOW)
                        );

                        return 1;
                    })
            );
    }
}
