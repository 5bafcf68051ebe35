/*
 * Covers the symbiote mob, its spit and goo, the bleeding effect, the symbiote realm's terrain and
 * features, and the first-join guidebook, all in the running game. Helpers fetch the realm by its
 * jeffmod:symbiote_realm key, spawn a symbiote at y -60 in the player's level and fill square
 * blocks of cells. Another helper ticks until a condition holds or 400 ticks pass. tickUntil does
 * not fail on timeout, so the assertions after it are what catch a condition that never came true.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.SymbioteEntity;
import com.example.examplemod.entity.projectile.SymbioteSpitProjectile;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.particle.ModParticles;
import com.example.examplemod.worldgen.ModFeatures;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class WorldTest extends GameTest {
    private ServerLevel realm() {
        return Main.server().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("jeffmod", "symbiote_realm")));
    }

    private SymbioteEntity symbiote(double x, double z) {
        SymbioteEntity s = ModEntities.SYMBIOTE.get().m_20615_(player.m_284548_());
        s.m_6034_(x, -60, z);
        player.m_284548_().m_7967_(s);
        return s;
    }

    private void fill(int from, int to, int y0, int y1, Block block) {
        // The same from and to serve for x and z, so each fill is a square column; both y bounds
        // are inclusive.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(from, y0, from), new BlockPos(to, y1, to))) {
            player.m_284548_().m_7731_(pos, block.m_49966_(), 3);
        }
    }

    private void tickUntil(BooleanSupplier done) {
        // The 400-tick cap bounds every wait; the loop checks the condition before each tick, so
        // it returns at once if the condition already holds.
        for (int ticks = 0; ticks < 400 && !done.getAsBoolean(); ticks++) {
            Main.tick(1);
        }
    }

    @Test
    void symbioteBitesAPlayerBesideIt() {
        // Targeted at once, so the melee goal starts before a random stroll could take it out of reach.
        symbiote(1.5, 0.5).m_6710_(player);
        tickUntil(() -> player.m_21223_() < 20);
        // 20 to 16 means one bite for 4. The spit's effect must be absent, proving the damage came
        // from melee.
        assertEquals(16, player.m_21223_());
        assertFalse(player.m_21023_(MobEffects.f_216964_));
    }

    @Test
    void symbioteSpitsAtAPlayerFarAway() {
        // The melee goal can start at once too; the spit goal still takes the target first.
        symbiote(8.5, 0.5).m_6710_(player);
        // The spit path ends with the same 4 damage plus both effects, the first of which is the
        // one the wait looks for.
        tickUntil(() -> player.m_21023_(MobEffects.f_216964_));
        assertEquals(16, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void symbioteTakesTripleFromFireAndLavaAndHalfFromTheRest() {
        SymbioteEntity symbiote = symbiote(30.5, 0.5);
        // Full health is 30 (see the drowning test). This hit of 4 is tripled to 12, leaving 18.
        symbiote.m_6469_(new DamageSource(DamageTypes.f_268546_, null, null), 4);
        assertEquals(18, symbiote.m_21223_());
        symbiote.m_6469_(new DamageSource(DamageTypes.f_268468_, null, null), 2);
        symbiote.m_6469_(new DamageSource(DamageTypes.f_268631_, null, null), 2);
        // Two more tripled hits of 2 cost 6 each: 18 - 12 = 6.
        assertEquals(6, symbiote.m_21223_());
        symbiote.m_6469_(player.m_269291_().m_269341_(), 4);
        // A player attack of 4 is halved to 2: 6 - 2 = 4.
        assertEquals(4, symbiote.m_21223_());
    }

    @Test
    void symbioteDropsNeutralizedPieces() {
        SymbioteEntity symbiote = symbiote(30.5, 0.5);
        // 100 damage exceeds the 30 health, so the symbiote dies and its drops land within the
        // 2-block box searched below.
        symbiote.m_6469_(player.m_269291_().m_269341_(), 100);
        int pieces = player.m_284548_().m_45976_(ItemEntity.class, symbiote.m_20191_().m_82400_(2)).stream().map(ItemEntity::m_32055_)
                .filter(s -> s.m_150930_(ModItems.NEUTRALIZED_SYMBIOTE_PIECE.get())).mapToInt(ItemStack::m_41613_).sum();
        // Stack sizes are summed, so one stack of 2 counts the same as two stacks of 1.
        assertTrue(pieces == 1 || pieces == 2, "pieces " + pieces);
    }

    @Test
    void symbioteDoesNotDrownUnderWater() {
        // A stone shell from 98 to 102 with water filling 99 to 101 makes a closed pool. The
        // symbiote spawns at its centre, 100.5, 100.5.
        fill(98, 102, -60, -57, Blocks.f_50069_);
        fill(99, 101, -60, -57, Blocks.WATER);
        SymbioteEntity symbiote = symbiote(100.5, 100.5);
        Main.tick(400);
        assertTrue(symbiote.m_5842_());
        // After 400 ticks submerged, health must still be the full 30.
        assertEquals(30, symbiote.m_21223_());
    }

    private long gooParticles() {
        // Matches options by identity against the registered goo type; only black goo particles
        // are counted.
        return Main.minecraft().particleEngine.liveParticles().stream().filter(p -> p.options == ModParticles.SYMBIOTE_GOO_BLACK.get()).count();
    }

    @Test
    void spitSplashesGooOnceWhereItHitsAndIsGone() {
        SymbioteEntity symbiote = symbiote(30.5, 0.5);
        SymbioteSpitProjectile atPlayer = new SymbioteSpitProjectile(player.m_284548_(), symbiote);
        // Placed just beside the player and moving one block per tick along -z, it hits the player
        // within the first tick.
        atPlayer.m_6034_(0.5, -59, 1.5);
        atPlayer.m_20334_(0, 0, -1);
        player.m_284548_().m_7967_(atPlayer);
        Main.tick(1);
        // One burst for a direct hit; it reaches the client, where particles are drawn.
        assertTrue(atPlayer.m_213877_());
        // A direct hit makes exactly one burst of 20 particles and removes the spit.
        assertEquals(20, gooParticles());
        SymbioteSpitProjectile spit = new SymbioteSpitProjectile(player.m_284548_(), symbiote);
        // This spit keeps its default position and only falls. Reaching at least 40 in total means
        // it also burst once after being removed.
        spit.m_20334_(0, -1, 0);
        player.m_284548_().m_7967_(spit);
        tickUntil(spit::m_213877_);
        assertTrue(gooParticles() >= 40);
    }

    @Test
    void gooHoldsAndBlindsWhatIsInsideButSymbiotes() {
        // Two layers cover the player's whole body. The symbiote stands in the same goo to show it
        // is exempt.
        fill(-3, 3, -60, -59, ModBlocks.SYMBIOTE_GOO.get());
        SymbioteEntity symbiote = symbiote(2.5, 2.5);
        Main.tick(1);
        double x = player.m_20185_();
        player.m_20334_(1, 0, 0);
        Main.tick(1);
        // A push of 1 per tick only moves the player 0.08 while inside goo.
        assertEquals(0.08, player.m_20185_() - x, 1e-6);
        assertTrue(player.m_21023_(MobEffects.f_19610_));
        assertFalse(symbiote.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void gooOnlyAtTheFeetSlowsWithoutBlinding() {
        fill(-3, 3, -60, -60, ModBlocks.SYMBIOTE_GOO.get());
        Main.tick(2);
        // With goo at the feet only, the player must be moving down at least 0.1 per tick with no
        // blinding effect.
        assertTrue(player.m_20184_().f_82480_ <= -0.1 && !player.m_21023_(MobEffects.f_19610_));
    }

    @Test
    void bleedingHurtsOncePerSecond() {
        // 100 ticks at amplifier 0 is 5 seconds, one damage each: 20 - 5 = 15, and the effect is
        // gone by tick 110.
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 100, 0));
        Main.tick(110);
        assertEquals(15, player.m_21223_());
        assertFalse(player.m_21023_(ModEffects.BLEEDING.get()));
        player.m_7292_(new MobEffectInstance(ModEffects.BLEEDING.get(), 30, 2));
        Main.tick(5);
        // No damage lands in the first 5 ticks; by tick 35 the 30-tick effect at amplifier 2 has
        // cost 3: 15 - 3 = 12.
        assertEquals(15, player.m_21223_());
        Main.tick(30);
        assertEquals(12, player.m_21223_());
    }

    @Test
    void realmIsDryWastesWithSymbioteTrees() {
        ServerLevel realm = realm();
        BlockPos top = realm.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, new BlockPos(0, 0, 0));
        // The surface must be above y 40, and the block below it must hold no fluid.
        assertTrue(top.m_123342_() > 40 && realm.m_6425_(top.m_7495_()).m_76178_());
        assertTrue(realm.m_204166_(top).m_203373_(new ResourceLocation("jeffmod", "symbiote_wastes")));
        // Loads chunks 16 blocks apart along x, starting two chunks out, until at least one
        // feature has been recorded.
        for (int chunk = 2; realm.placedFeatures().isEmpty(); chunk++) {
            realm.m_46865_(new BlockPos(chunk * 16, 64, 0));
        }
        assertTrue(realm.placedFeatures().stream().allMatch(f -> f.placed() && f.feature().toString().equals("jeffmod:symbiote_tree")));
    }

    @Test
    void treeNeedsValidGround() {
        player.m_284548_().m_7731_(new BlockPos(40, -61, 40), Blocks.f_49992_.m_49966_(), 3);
        for (BlockPos pos : new BlockPos[] {new BlockPos(30, 0, 30), new BlockPos(40, 0, 40)}) {
            // True is expected only at x=30; the block placed under (40, 0, 40) must make that
            // site fail.
            assertEquals(pos.m_123341_() == 30, ModFeatures.SYMBIOTE_TREE.get().m_142674_(
                    new FeaturePlaceContext<>(player.m_284548_(), RandomSource.m_216327_(), pos, NoneFeatureConfiguration.f_67816_)));
        }
    }

    @Test
    void gooParticlesDriftAroundThePlayerOnlyInTheWastes() {
        player.m_8999_(realm(), 0.5, 64, 0.5, 0, 0);
        Main.tick(200);
        long goo = Main.minecraft().f_91073_.recordedParticles().stream()
                .filter(p -> p.type() == ModParticles.SYMBIOTE_GOO_BLACK.get() && Math.abs(p.x()) <= 6.5 && p.y() >= 64 && p.y() <= 67).count();
        assertTrue(goo >= 12 && goo <= 48, "goo " + goo);
        player.m_8999_(player.f_8924_.overworld(), 0.5, -60, 0.5, 0, 0);
        Main.tick(100);
        // After 100 ticks back in the overworld, the recorded particle list must be empty.
        assertEquals(0, Main.minecraft().f_91073_.recordedParticles().size());
    }

    @Test
    void firstJoinGivesOneGuidebookAndTheAdvancement() {
        IntSupplier books = () -> player.m_150109_().f_35974_.stream()
                .filter(s -> s.m_150930_(ModItems.JEFF_GUIDEBOOK.get())).mapToInt(ItemStack::m_41613_).sum();
        // One book and only the joined_world criterion come from the test player's own first join.
        assertEquals(1, books.getAsInt());
        assertEquals(Set.of("joined_world"), player.m_8960_().getAwardedCriteria(new ResourceLocation("jeffmod", "welcome_to_jeffmod")));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Posting the login event again must not add a second book.
        assertEquals(1, books.getAsInt());
    }

    @Test
    void guidebookIsDroppedWhenTheInventoryIsFull() {
        ServerPlayer alex = Main.server().login("Alex");
        // Removing this tag makes the login handler treat Alex as never having joined.
        alex.getPersistentData().m_128473_(Player.PERSISTED_NBT_TAG);
        // Every slot in this list gets a full stack of 64, so the book cannot fit and must drop
        // near Alex instead.
        alex.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42415_, 64));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alex));
        assertTrue(alex.m_284548_().m_45976_(ItemEntity.class, alex.m_20191_().m_82400_(3)).stream()
                .anyMatch(item -> item.m_32055_().m_150930_(ModItems.JEFF_GUIDEBOOK.get())));
    }
}
