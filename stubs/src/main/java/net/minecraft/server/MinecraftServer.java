// Stand-in for Minecraft, written for this project.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResourceManager;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;

// The integrated server: the overworld and one level per data/<ns>/dimension/*.json, commands, players, advancements.
public class MinecraftServer {
    private final ClasspathResourceManager dataResources = new ClasspathResourceManager("data");
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager(dataResources);
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, FlatLevelSource.overworld(dataResources)));
        for (Map.Entry<ResourceLocation, Resource> e : dataResources.listResources("dimension", ".json").entrySet()) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, e.getKey());
            if (levels.containsKey(key)) continue;
            JsonObject dimension = JsonParser.parseString(e.getValue().readString()).getAsJsonObject();
            levels.put(key, new ServerLevel(this, key, FlatLevelSource.fromDimension(dataResources, dimension)));
        }
    }

    // Registers the host's commands, lets mods add theirs, then tells them the server is starting.
    public void start() {
        registerVanillaCommands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    // A new player at the overworld spawn, in the player list and the level; mods hear of the login.
    public ServerPlayer login(String name) {
        ServerLevel overworld = overworld();
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        BlockPos spawn = overworld.m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0.0F, 0.0F);
        playerList.addPlayer(player);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void tick() {
        for (ServerLevel level : levels.values()) level.tick();
    }

    // Runs one chat command line for the player (a leading '/' is optional); a syntax error reaches the player.
    public int runCommand(ServerPlayer player, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(player, 4));
        } catch (CommandSyntaxException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }

    public ServerLevel overworld() { return levels.get(Level.f_46428_); }

    public Collection<ServerLevel> getAllLevels() { return levels.values(); }

    public ServerAdvancementManager m_129889_() { return advancements; }

    public PlayerList getPlayerList() { return playerList; }

    public ClasspathResourceManager getDataResources() { return dataResources; }

    // summon <entity>, give <item> [count] and tp <x> <y> <z>, acting on the player who runs them.
    private void registerVanillaCommands() {
        dispatcher.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("entity", ResourceLocationArgument.m_106984_())
                        .executes(c -> summon(c.getSource(), ResourceLocationArgument.m_107011_(c, "entity")))));
        dispatcher.register(Commands.m_82127_("give").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("item", ResourceLocationArgument.m_106984_())
                        .executes(c -> give(c.getSource(), ResourceLocationArgument.m_107011_(c, "item"), 1))
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1))
                                .executes(c -> give(c.getSource(), ResourceLocationArgument.m_107011_(c, "item"), IntegerArgumentType.getInteger(c, "count"))))));
        dispatcher.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("x", DoubleArgumentType.doubleArg())
                        .then(Commands.m_82129_("y", DoubleArgumentType.doubleArg())
                                .then(Commands.m_82129_("z", DoubleArgumentType.doubleArg())
                                        .executes(c -> teleport(c.getSource(), DoubleArgumentType.getDouble(c, "x"),
                                                DoubleArgumentType.getDouble(c, "y"), DoubleArgumentType.getDouble(c, "z")))))));
    }

    private int summon(CommandSourceStack source, ResourceLocation id) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        ServerLevel level = player.m_284548_();
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) {
            source.m_81352_(Component.m_237113_("Unable to summon entity " + id));
            return 0;
        }
        entity.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(level, level.m_6436_(player.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(entity);
        source.m_288197_(() -> Component.m_237113_("Summoned new ").m_7220_(entity.m_7755_()), true);
        return 1;
    }

    private int give(CommandSourceStack source, ResourceLocation id, int count) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            source.m_81352_(Component.m_237113_("Unknown item '" + id + "'"));
            return 0;
        }
        ItemStack stack = new ItemStack(item, count);
        if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_()) player.m_36176_(stack, false);
        source.m_288197_(() -> Component.m_237113_("Gave " + count + " [" + id + "] to " + player.m_6302_()), true);
        return 1;
    }

    private int teleport(CommandSourceStack source, double x, double y, double z) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        player.m_6021_(x, y, z);
        source.m_288197_(() -> Component.m_237113_("Teleported " + player.m_6302_() + " to " + x + ", " + y + ", " + z), true);
        return 1;
    }
}
