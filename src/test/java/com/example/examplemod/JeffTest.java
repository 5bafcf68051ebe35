/*
 * Tests Jeff's behaviour outside the command wheel: taming and feeding, variants, mood bands,
 * requests, upgrades, both whistle ultimates, Aqua Burst, biting, bed recovery, trust, the carrier
 * backpack, jealousy, music dancing, location tracking, save and load, and syncing to the client.
 * The static helpers also serve JeffCommandsTest. They all act on the server level of
 * Main.player(), send packets through ModMessages, and read chat and action-bar text through
 * Main.takeMessages. `set` changes one stored value by saving Jeff, editing the tag and loading it
 * back, so the entity's own load code applies its clamping and fallbacks.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.client.particle.JeffParticle;
import com.example.examplemod.entity.*;
import com.example.examplemod.entity.projectile.AquaBurstProjectile;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.*;
import com.example.examplemod.particle.ModParticles;
import com.example.examplemod.sound.ModSounds;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class JeffTest extends GameTest {
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    /**
     * FOODS and FOOD_NAMES are parallel lists: entry i of one matches entry i of the other.
     * `craving` and the taming test depend on this, so both lists must keep the same order and
     * length 6.
     */
    static final Item[] FOODS = {Items.f_42526_, Items.f_42527_, Items.f_42530_, Items.f_42531_, Items.f_42572_, Items.f_42575_};
    static final List<String> FOOD_NAMES = List.of("Raw Cod", "Raw Salmon", "Cooked Cod", "Cooked Salmon", "Cookie", "Melon Slice");

    /**
     * Maps the favourite food's display name to its item through the parallel lists. A name
     * missing from FOOD_NAMES gives index -1 and throws.
     */
    static ItemStack craving(JeffEntity jeff) {
        return new ItemStack(FOODS[FOOD_NAMES.indexOf(jeff.getFavoriteFoodName())]);
    }

    static ServerLevel level() {
        return Main.player().m_284548_();
    }

    /** Sets one saved value through Jeff's own save and load. */
    static void set(JeffEntity jeff, String key, int value) {
        // Saving the whole state first means only `key` changes on reload; every other value is
        // read back as it was.
        CompoundTag tag = new CompoundTag();
        jeff.m_7380_(tag);
        tag.m_128405_(key, value);
        jeff.m_7378_(tag);
    }

    /**
     * Places the entity dx along x from `near`, at the same y and z, then spawns it. It returns
     * the same entity so calls can be chained.
     */
    static <T extends Entity> T add(T entity, Entity near, double dx) {
        entity.m_6034_(near.m_20185_() + dx, near.m_20186_(), near.m_20189_());
        level().m_7967_(entity);
        return entity;
    }

    static JeffEntity wild(Entity near, double dx) {
        return add(ModEntities.JEFF.get().m_20615_(level()), near, dx);
    }

    /** A monster that stands still: the symbiote's attributes (30 health), no goals, no damage rules. */
    static class Dummy extends Monster {
        Dummy(Level level) {
            super(ModEntities.SYMBIOTE.get(), level);
        }
    }

    /**
     * A standing monster with 30 health; the damage checks count down from that.
     */
    static Dummy monster(Entity near, double dx) {
        return add(new Dummy(level()), near, dx);
    }

    /**
     * Hands the player Jeff's current craving and right-clicks Jeff with it. This tames a wild
     * Jeff, and on an owned one it acts as feeding.
     */
    static JeffEntity tame(JeffEntity jeff) {
        Main.player().m_21008_(HAND, craving(jeff));
        Main.player().interactWith(jeff, HAND);
        return jeff;
    }

    /**
     * Compares sound events by identity against recorded sounds, so a test should clear recordings
     * first when earlier sounds could match.
     */
    static boolean played(RegistryObject<SoundEvent> sound) {
        return level().recordedSounds().stream().anyMatch(s -> s.sound() == sound.get());
    }

    /**
     * Drains old messages first, so the returned list holds only what arrived after the packet was
     * sent.
     */
    static List<String> command(int command) {
        Main.takeMessages();
        ModMessages.INSTANCE.sendToServer(new JeffCommandPacket(command));
        return Main.takeMessages();
    }

    /**
     * Sends Jeff's m_19879_ id and the label text. The upgrade test shows labels must match
     * exactly, since "aqua" does nothing.
     */
    static void upgrade(JeffEntity jeff, String label) {
        ModMessages.INSTANCE.sendToServer(new UpgradeJeffPacket(jeff.m_19879_(), label));
    }

    static void assertAt(double x, double y, double z, Entity entity) {
        // The m_82557_ value between the entity's position and the point must be 0 within 1e-9, so
        // positions must match exactly.
        assertEquals(0, entity.m_20182_().m_82557_(new Vec3(x, y, z)), 1e-9);
    }

    static void lethal(JeffEntity jeff) {
        // 100 damage is far more than Jeff's 30 health, so every use is a killing blow unless
        // recovery steps in.
        jeff.m_6469_(level().m_269111_().m_269341_(), 100);
    }

    static BlockPos bed(int x, int z) {
        // Places a recovery bed at y -60 with update flag 3; a recovering Jeff is then expected at
        // the bed's centre, one block up.
        BlockPos pos = new BlockPos(x, -60, z);
        level().m_7731_(pos, ModBlocks.JEFF_RECOVERY_BED.get().m_49966_(), 3);
        return pos;
    }

    static CompoundTag saved(JeffEntity jeff) {
        CompoundTag tag = new CompoundTag();
        jeff.m_20223_(tag);
        return tag;
    }

    @Test
    void feedingItsCravingTamesJeff() {
        JeffEntity jeff = summonJeff();
        String wanted = jeff.getFavoriteFoodName();
        // (index + 1) % 6 always picks a different food, e.g. Melon Slice (5) wraps to Raw Cod
        // (0). The wrong food leaves Jeff wild and the stack of 2 untouched.
        hold(new ItemStack(FOODS[(FOOD_NAMES.indexOf(wanted) + 1) % 6], 2));
        player.interactWith(jeff, HAND);
        assertFalse(jeff.m_21824_());
        assertEquals(2, player.m_21205_().m_41613_());
        hold(new ItemStack(craving(jeff).m_41720_(), 2));
        player.interactWith(jeff, HAND);
        assertEquals(player, jeff.m_269323_());
        assertEquals(1, player.m_21205_().m_41613_());
        // Correct food tames Jeff, uses one item and rolls a new craving.
        assertNotEquals(wanted, jeff.getFavoriteFoodName());
        assertEquals(List.of("Jeff is now your friend!"), Main.takeMessages());
    }

    @Test
    void aTamedJeffEatsItsCravingFromItsOwnerOnly() {
        JeffEntity jeff = tamedJeff();
        ServerPlayer alex = Main.server().login("Alex");
        alex.m_21008_(HAND, craving(jeff));
        // Alex is not the owner, so feeding is refused and the stack stays at 1.
        alex.interactWith(jeff, HAND);
        assertEquals(1, alex.m_21205_().m_41613_());
        Item food = craving(jeff).m_41720_();
        tame(jeff);
        assertEquals(food, jeff.getEatingItem().m_41720_());
        // Owner feeding starts eating the old craving, raises mood from 50 to 65 and rolls a new
        // craving. Eating is over within 40 ticks.
        assertEquals(65, jeff.getMood());
        assertNotEquals(food, craving(jeff).m_41720_());
        Main.tick(40);
        assertFalse(jeff.isEating());
    }

    @Test
    void variantsAreRandomOnSpawnAndUnknownIdsLoadAsNormal() {
        for (int i = 0; i < 30; i++) {
            Main.server().runCommand(player, "summon jeffmod:jeff");
        }
        List<JeffEntity> jeffs = level().m_45976_(JeffEntity.class, player.m_20191_().m_82400_(4));
        // With 30 random spawns, the test expects at least two different variants.
        assertTrue(jeffs.stream().map(JeffEntity::getVariant).distinct().count() > 1);
        set(jeffs.get(0), "Variant", 5);
        // Id 5 loads as RODRIGO, while 7 and -1 both fall back to NORMAL instead of failing.
        assertEquals(JeffVariant.RODRIGO, jeffs.get(0).getVariant());
        set(jeffs.get(0), "Variant", 7);
        assertEquals(JeffVariant.NORMAL, jeffs.get(0).getVariant());
        set(jeffs.get(0), "Variant", -1);
        assertEquals(JeffVariant.NORMAL, jeffs.get(0).getVariant());
    }

    @Test
    void moodStartsAtFiftyStaysInRangeReadsByBandAndDecays() {
        JeffEntity jeff = tamedJeff();
        assertEquals("Okay", jeff.getMoodText());
        int[] moods = {150, 99, 70, 69, 40, 39, 20, 19, -5};
        String[] texts = {"Perfectly Happy", "Happy", "Happy", "Okay", "Okay", "Sad", "Sad", "Upset", "Upset"};
        // Mood bands by these samples: 100 and up reads Perfectly Happy, 70-99 Happy, 40-69 Okay,
        // 20-39 Sad, below 20 Upset. Loading -5 leaves mood at 0, as checked right after the loop.
        for (int i = 0; i < moods.length; i++) {
            set(jeff, "Mood", moods[i]);
            assertEquals(texts[i], jeff.getMoodText());
        }
        assertEquals(0, jeff.getMood());
        set(jeff, "Mood", 100);
        command(5);
        // Hugging at 100 keeps mood at 100, so it is capped. After 1200 ticks it has decayed by
        // one point.
        assertEquals(100, jeff.getMood());
        Main.tick(1200);
        assertEquals(99, jeff.getMood());
    }

    @Test
    void aTamedJeffAsksForSomethingNowAndThen() {
        JeffEntity jeff = tamedJeff();
        assertEquals("None", jeff.getCurrentRequestText());
        Main.tick(4800);
        List<String> messages = Main.takeMessages();
        // Over 4800 ticks a tamed Jeff posts exactly one request, and the message starts with
        // "Jeff: " and the request text.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).startsWith("Jeff: " + jeff.getCurrentRequestText()));
    }

    @Test
    void onlyThePendingRequestFulfilledGivesMoodAndAPoint() {
        JeffEntity jeff = tamedJeff();
        jeff.debugForceRequest(5);
        // Request 5 sets nothing; request 2 is the hug request.
        assertEquals("None", jeff.getCurrentRequestText());
        jeff.debugForceRequest(2);
        assertEquals(List.of("Jeff: Hug me!"), Main.takeMessages());
        command(6);
        // Dancing does not fulfil a hug request, so no point is given. The hug then clears the
        // request, gives one point and raises mood from 50 to 75.
        assertEquals(0, jeff.getUpgradePoints());
        command(5);
        assertEquals("None", jeff.getCurrentRequestText());
        assertEquals(1, jeff.getUpgradePoints());
        assertEquals(75, jeff.getMood());
        jeff.debugForceRequest(0);
        assertEquals("Feed me " + jeff.getFavoriteFoodName() + "!", jeff.getCurrentRequestText());
        // Request 0 asks for the craving by name, and feeding it gives the second point.
        tame(jeff);
        assertEquals(2, jeff.getUpgradePoints());
    }

    @Test
    void upgradesNeedPointsStopAtFiveAndComeOnlyFromOwnersWithKnownLabels() {
        JeffEntity jeff = tamedJeff();
        upgrade(jeff, "Heal");
        assertEquals(0, jeff.getHealUpgradeLevel());
        set(jeff, "UpgradePoints", 9);
        // With 9 points, six Aqua Burst upgrades stop at level 5 and use 5 points, leaving 4. The
        // lowercase "aqua" then does nothing.
        for (int i = 0; i < 6; i++) {
            upgrade(jeff, "Aqua Burst");
        }
        upgrade(jeff, "aqua");
        assertEquals(5, jeff.getAquaUpgradeLevel());
        assertEquals(4, jeff.getUpgradePoints());
        for (String label : List.of("Heal", "It's Jeff", "Oblivious Cuteness")) {
            upgrade(jeff, label);
        }
        // Three more upgrades at one point each leave 1 point.
        assertEquals(List.of(1, 1, 1, 1), List.of(jeff.getHealUpgradeLevel(), jeff.getItsJeffUpgradeLevel(),
                jeff.getCutenessUpgradeLevel(), jeff.getUpgradePoints()));
        JeffEntity wild = wild(player, 2);
        set(wild, "UpgradePoints", 1);
        upgrade(wild, "Bite");
        // A Jeff with no owner refuses the upgrade even with a point available.
        assertEquals(0, wild.getBiteUpgradeLevel());
    }

    @Test
    void theAxleyWhistleUnleashesWrathOfAxleyWhenCharged() {
        JeffEntity jeff = tamedJeff();
        hold(new ItemStack(ModItems.AXLEY_WHISTLE.get()));
        player.useItem(HAND);
        // Right after taming the charge is 0%, so the whistle only reports it.
        assertEquals(List.of("[action bar] Wrath of Axley is not ready yet: 0%"), Main.takeMessages());
        Main.tick(2000);
        Dummy near = monster(jeff, 4);
        Dummy far = monster(jeff, 12);
        player.useItem(HAND);
        // After 2000 ticks the charge is full. The monster 4 blocks away drops from 30 to 18, the
        // one 12 away is untouched, and the charge resets to 0.
        assertEquals(18, near.m_21223_());
        assertEquals(30, far.m_21223_());
        assertEquals(0, jeff.getUltimateCharge());
        assertTrue(played(ModSounds.JEFF_AXLEY_ULTIMATE));
        assertTrue(level().m_45976_(AxleyEntity.class, jeff.m_20191_().m_82400_(2)).get(0).isAngry());
    }

    @Test
    void itsJeffDivesSwallowsAndSpitsOutMonsters() {
        JeffEntity jeff = tamedJeff();
        hold(new ItemStack(ModItems.ITS_JEFF_WHISTLE.get()));
        player.useItem(HAND);
        assertEquals(List.of("[action bar] It's Jeff is not ready yet: 0%"), Main.takeMessages());
        assertTrue(played(ModSounds.ITS_JEFF_LOW));
        set(jeff, "JeffUltimateCharge", 99);
        // Using the whistle at 99 charge plays the 90 sound, and within 20 ticks the ready sound
        // plays as well.
        player.useItem(HAND);
        assertTrue(played(ModSounds.ITS_JEFF_90));
        Main.tick(20);
        assertTrue(played(ModSounds.ITS_JEFF_READY));
        Dummy monster = monster(jeff, 3);
        player.useItem(HAND);
        // Firing resets the charge and places one water spiral at Jeff.
        assertEquals(0, jeff.getJeffUltimateCharge());
        assertTrue(played(ModSounds.ITS_JEFF_DIVE));
        assertEquals(1, level().m_45976_(WaterSpiralEntity.class, jeff.m_20191_().m_82400_(1)).size());
        Main.tick(40);
        assertTrue(played(ModSounds.ITS_JEFF_SWALLOW));
        // Forty ticks later the monster is swallowed, within 0.5 of Jeff, and not yet spat out.
        assertTrue(monster.m_20270_(jeff) < 0.5);
        assertFalse(played(ModSounds.ITS_JEFF_SPIT));
        Main.tick(40);
        assertTrue(played(ModSounds.ITS_JEFF_SPIT));
        // Forty ticks after that it is spat out with 10 damage (30 to 20), leaving a splash entity
        // and a client particle.
        assertEquals(20, monster.m_21223_());
        assertEquals(1, level().m_45976_(WaterSplashEntity.class, jeff.m_20191_().m_82400_(1)).size());
        assertTrue(Main.minecraft().particleEngine.liveParticles().stream()
                .anyMatch(p -> p instanceof JeffParticle && p.options == ModParticles.WATER_SPLASH.get()));
    }

    @Test
    void aquaBurstHomesAndHitsOnceForSixPlusItsLevelSparingTheOwner() {
        JeffEntity jeff = tamedJeff();
        set(jeff, "AquaLevel", 2);
        // Aqua level 2 should deal 6 + 2 = 8 damage. The target sits 6 along x while the burst
        // flies toward -z, so hitting it shows homing.
        JeffEntity target = wild(jeff, 6);
        player.m_6021_(target.m_20185_(), target.m_20186_(), target.m_20189_() + 1);
        AquaBurstProjectile burst = new AquaBurstProjectile(level(), jeff);
        burst.m_20256_(new Vec3(0, 0, -1));
        burst.setTarget(target);
        level().m_7967_(burst);
        Main.tick(40);
        assertTrue(burst.m_213877_());
        // The burst hits once (30 to 22) and is removed. The owner, standing one block past the
        // target, keeps 20 health.
        assertEquals(22, target.m_21223_());
        assertEquals(20, player.m_21223_());
    }

    @Test
    void anAggressiveJeffBitesForFourPlusItsLevelAndChargesItsUltimates() {
        JeffEntity jeff = tamedJeff();
        set(jeff, "BiteLevel", 3);
        set(jeff, "AquaShots", 0);
        // Bite level 3 with no Aqua shots means only bites land. One bite deals 4 + 3 = 7, taking
        // 30 to 23.
        command(3);
        Dummy monster = monster(jeff, 1.5);
        int start = jeff.f_19797_;
        for (int i = 0; i < 100 && monster.m_21223_() == 30; i++) {
            Main.tick(1);
        }
        assertEquals(23, monster.m_21223_());
        assertTrue(played(ModSounds.JEFF_BITE));
        // The charge is 5 per bite plus one per whole second crossed in f_19797_ since the fight
        // began. For example, start 39 and end 61 gives 5 + 3 - 1 = 7.
        assertEquals(5 + jeff.f_19797_ / 20 - start / 20, jeff.getJeffUltimateCharge());
    }

    @Test
    void aLethalBlowSendsABoundJeffToRecoverAtItsBed() {
        JeffEntity jeff = tamedJeff();
        BlockPos bed = bed(6, 6);
        hold(new ItemStack(ModItems.JEFF_BINDER.get()));
        // The binder first stores the bed it is used on, then binds the Jeff it is used on.
        player.useItemOn(bed, Direction.UP, HAND);
        player.interactWith(jeff, HAND);
        lethal(jeff);
        assertEquals(List.of("[action bar] Recovery bed stored. Now use the binder on your Jeff.",
                "[action bar] Your Jeff is now bound to the recovery bed.",
                "Jeff was badly hurt and went back to his bed to recover."), Main.takeMessages());
        // The killing blow is replaced by recovery: Jeff stays alive and moves to the bed's
        // centre, one block up.
        assertTrue(jeff.m_6084_() && jeff.isRecovering());
        assertAt(6.5, -59, 6.5, jeff);
        assertTrue(played(ModSounds.JEFF_SLEEP));
        lethal(jeff);
        // While recovering, another killing blow leaves Jeff at 1 health.
        assertEquals(1, jeff.m_21223_());
        hold(new ItemStack(ModItems.RECOVERY_CHECK.get()));
        Main.takeMessages();
        player.interactWith(jeff, HAND);
        assertTrue(jeff.isRecovering());
        assertEquals(List.of("[action bar] Do Not Disturb the Little One during Recovery."), Main.takeMessages());
        // During recovery both the Recovery Check and commands are refused with the same message.
        assertEquals(List.of("[action bar] Do Not Disturb the Little One during Recovery."), command(0));
        Main.tick(1200);
        assertTrue(jeff.isRecoveryReady());
        player.interactWith(jeff, HAND);
        assertFalse(jeff.isRecovering());
        // After 1200 ticks recovery is ready. The check ends it, restores full health of 30 and
        // sends the two messages in order.
        assertEquals(30, jeff.m_21223_());
        assertEquals(List.of("Jeff has finished recovering. Use a Recovery Check to wake him.",
                "[action bar] Jeff is fully recovered!"), Main.takeMessages());
        player.interactWith(jeff, HAND);
        assertEquals(List.of("[action bar] Jeff is not recovering."), Main.takeMessages());
    }

    @Test
    void recoveryNeedsABedInALoadedLevelAndTheBedEndsItEarly() {
        JeffEntity jeff = tamedJeff();
        jeff.setRecoveryBed(new BlockPos(0, -60, 9), new ResourceLocation("jeffmod", "nowhere"));
        lethal(jeff);
        // A bed in a dimension with no loaded level cannot be used, so the blow kills Jeff.
        assertFalse(jeff.m_6084_());
        JeffEntity realmJeff = tame(wild(player, 2));
        realmJeff.setRecoveryBed(new BlockPos(0, 70, 0), new ResourceLocation("jeffmod", "symbiote_realm"));
        lethal(realmJeff);
        // A bed in another loaded level moves Jeff there, so the test finds it by UUID in any
        // level except this one.
        Entity moved = Main.server().getAllLevels().stream().filter(l -> l != level())
                .map(l -> l.getEntityByUuid(realmJeff.m_20148_())).filter(e -> e != null).findFirst().orElseThrow();
        assertTrue(((JeffEntity) moved).isRecovering());
        assertAt(0.5, 71, 0.5, moved);
        JeffEntity bedJeff = tame(wild(player, -2));
        BlockPos bed = bed(-6, 0);
        bedJeff.setRecoveryBed(bed, level().m_46472_().m_135782_());
        lethal(bedJeff);
        hold(new ItemStack(ModItems.RECOVERY_CHECK.get()));
        // Using the check on the bed block ends the resting Jeff's recovery early with full
        // health. A second use finds no Jeff.
        player.useItemOn(bed, Direction.UP, HAND);
        assertFalse(bedJeff.isRecovering());
        assertEquals(30, bedJeff.m_21223_());
        Main.takeMessages();
        player.useItemOn(bed, Direction.UP, HAND);
        assertEquals(List.of("[action bar] No recovering Jeff is resting here."), Main.takeMessages());
    }

    @Test
    void theOwnerTrustsAPlayerWhoThenCountsAsOwner() {
        JeffEntity jeff = tamedJeff();
        ServerPlayer alex = Main.server().login("Alex");
        assertEquals(List.of("Jeff now trusts Alex."), run("jefftrust add Alex"));
        alex.m_21008_(HAND, craving(jeff));
        alex.interactWith(jeff, HAND);
        // Once trusted, Alex's feeding is accepted, unlike in the test where the owner had not
        // trusted Alex.
        assertTrue(jeff.isEating());
    }

    @Test
    void theOwnersRightClickCarriesJeffInTheBackpackAndReleasesItOnABlock() {
        JeffEntity jeff = tamedJeff();
        hold(new ItemStack(ModItems.JEFF_CARRIER_BACKPACK.get()));
        // Goes through the client's interactEntity. After one tick Jeff is removed and no screen
        // has opened.
        Main.minecraft().interactEntity(jeff, HAND);
        Main.tick(1);
        assertTrue(jeff.m_213877_());
        assertNull(Main.minecraft().f_91080_);
        // The carrier stores Jeff's save under StoredJeff, and its id names the Jeff type.
        assertEquals("jeffmod:jeff", player.m_21205_().m_41783_().m_128469_("StoredJeff").m_128461_("id"));
        player.useItemOn(new BlockPos(3, -61, 0), Direction.UP, HAND);
        JeffEntity released = (JeffEntity) level().getEntityByUuid(jeff.m_20148_());
        // Releasing on the top face of the block at y -61 places the same UUID at that block's
        // centre, just above it. The owner is kept and the carrier tag is removed.
        assertAt(3.5, -60, 0.5, released);
        assertTrue(released.m_21830_(player));
        assertFalse(player.m_21205_().m_41782_());
    }

    @Test
    void onlyTheOwnerWithAnEmptyCarrierStoresJeff() {
        JeffEntity jeff = tamedJeff();
        JeffEntity other = tame(wild(player, 2));
        ItemStack carrier = new ItemStack(ModItems.JEFF_CARRIER_BACKPACK.get());
        hold(carrier);
        // An empty carrier used on a block does nothing and passes.
        assertEquals(InteractionResult.PASS, player.useItemOn(new BlockPos(3, -61, 0), Direction.UP, HAND));
        ServerPlayer alex = Main.server().login("Alex");
        alex.m_21008_(HAND, carrier.m_41777_());
        alex.interactWith(jeff, HAND);
        // Alex's copy of the carrier cannot pick up Jeff because Alex is not the owner.
        assertFalse(jeff.m_213877_());
        player.interactWith(jeff, HAND);
        player.interactWith(other, HAND);
        assertTrue(jeff.m_213877_());
        // The owner's first pickup fills the carrier, so the second owned Jeff is not stored.
        assertFalse(other.m_213877_());
    }

    /**
     * A plain tamable animal built on the Jeff entity type with no goals. The breeding offspring
     * method returns null.
     */
    static class Pet extends TamableAnimal {
        Pet(Level level) {
            super(ModEntities.JEFF.get(), level);
        }

        @Override
        public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
            return null;
        }
    }

    @Test
    void pettingAnotherTamedAnimalMakesJeffJealous() {
        JeffEntity jeff = tamedJeff();
        Pet pet = add(new Pet(level()), player, 2);
        player.interactWith(pet, HAND);
        tame(wild(player, -2));
        // Petting an untamed animal and taming another Jeff leave mood at 50.
        assertEquals(50, jeff.getMood());
        pet.m_21828_(player);
        Main.takeMessages();
        player.interactWith(pet, HAND);
        // With two owned Jeffs, petting a tamed animal gives one jealousy message for each Jeff.
        assertEquals(List.of("[action bar] Jeff looks jealous...", "[action bar] Jeff looks jealous..."), Main.takeMessages());
        assertTrue(played(ModSounds.JEFF_SAD));
        player.interactWith(pet, HAND);
        // By the second petting mood has dropped to 40, and after 200 ticks another petting drops
        // it to 30.
        assertEquals(40, jeff.getMood());
        Main.tick(200);
        player.interactWith(pet, HAND);
        assertEquals(30, jeff.getMood());
    }

    @Test
    void mp4MusicMakesOwnedJeffsNearbyDanceOncePerSong() {
        JeffEntity jeff = tamedJeff();
        JeffEntity wild = wild(player, 3);
        jeff.debugForceRequest(4);
        // Three dance packets, 20 ticks apart, count only once: mood goes from 50 to 65 and forced
        // request 4 gives one point. The wild Jeff stays at 50.
        for (int i = 0; i < 3; i++) {
            ModMessages.INSTANCE.sendToServer(new JeffMp4DancePacket());
            Main.tick(20);
        }
        assertEquals(65, jeff.getMood());
        assertEquals(1, jeff.getUpgradePoints());
        assertEquals(50, wild.getMood());
        Main.tick(100);
        ModMessages.INSTANCE.sendToServer(new JeffMp4DancePacket());
        // After 100 more ticks a new packet counts again, taking mood to 70.
        assertEquals(70, jeff.getMood());
    }

    @Test
    void aTamedJeffRecordsWhereItIsOnceASecond() {
        JeffEntity jeff = summonJeff();
        Main.tick(40);
        // LAST_KNOWN_JEFFS is static and shared, so this check needs it empty when the test
        // starts. A wild Jeff adds nothing to it.
        assertTrue(JeffEntity.LAST_KNOWN_JEFFS.isEmpty());
        tame(jeff);
        command(1);
        jeff.m_6021_(5.5, -60, 5.5);
        Main.tick(20);
        JeffEntity.LastJeffLocation seen = JeffEntity.LAST_KNOWN_JEFFS.get(player.m_20148_());
        // The entry is keyed by the owner's UUID and stores the block position of (5.5, 5.5),
        // which is (5, 5), along with the dimension and Jeff's UUID.
        assertEquals(new BlockPos(5, -60, 5), seen.pos);
        assertEquals(Level.f_46428_, seen.dimension);
        assertEquals(jeff.m_20148_(), seen.jeffUuid);
    }

    @Test
    void savingAndLoadingKeepsJeffsState() {
        JeffEntity jeff = tamedJeff();
        ServerPlayer alex = Main.server().login("Alex");
        run("jefftrust add Alex");
        command(5);
        command(1);
        jeff.debugForceRequest(3);
        set(jeff, "UpgradePoints", 2);
        upgrade(jeff, "Bite");
        jeff.setRecoveryBed(new BlockPos(3, -60, 3), level().m_46472_().m_135782_());
        JeffEntity copy = (JeffEntity) EntityType.m_20645_(saved(jeff), level(), e -> e);
        // Hugging took mood from 50 to 60. One of the 2 points went to Bite level 1, which gives
        // the f_22281_ attribute 5.0, and the stay command sets m_21827_.
        assertEquals(List.of(jeff.m_20148_(), jeff.getVariant(), 60, jeff.getFavoriteFoodName(), "Play with me! (Fetch or Play)", 1, 1, 5.0, true),
                List.of(copy.m_20148_(), copy.getVariant(), copy.getMood(), copy.getFavoriteFoodName(), copy.getCurrentRequestText(),
                        copy.getUpgradePoints(), copy.getBiteUpgradeLevel(), copy.m_21133_(Attributes.f_22281_), copy.m_21827_()));
        assertTrue(copy.m_21830_(player) && copy.m_21830_(alex));
        jeff.m_146870_();
        level().m_7967_(copy);
        // The original is removed before the copy is added. A killing blow then sends the copy to
        // its saved bed at (3, -60, 3), placed at its centre one block up.
        lethal(copy);
        assertAt(3.5, -59, 3.5, copy);
    }

    @Test
    void theClientCopyShowsTheServersValues() {
        JeffEntity jeff = tamedJeff();
        jeff.debugForceRequest(2);
        set(jeff, "UltimateCharge", 40);
        set(jeff, "HealLevel", 3);
        // Feeding leaves the hug request open, sets mood to 65 and starts eating.
        tame(jeff);
        command(10);
        Main.tick(1);
        // After one tick the client entity with the same id must show each server value. The
        // f_46443_ check confirms it really comes from the client level.
        JeffEntity copy = (JeffEntity) Main.minecraft().f_91073_.m_6815_(jeff.m_19879_());
        assertTrue(copy.m_9236_().f_46443_);
        List<Object> shown = List.of(copy.getVariant(), copy.getMood(), copy.getCurrentRequestText(), copy.getFavoriteFoodName(),
                copy.getEatingItem().m_41720_(), copy.getUltimateCharge(), copy.getHealUpgradeLevel(), copy.isShoulderRiding());
        assertEquals(List.of(jeff.getVariant(), 65, "Hug me!", jeff.getFavoriteFoodName(), jeff.getEatingItem().m_41720_(),
                jeff.getUltimateCharge(), 3, true), shown);
        assertTrue(copy.m_21830_(Main.minecraft().f_91074_));
    }
}
