/*
 * Checks what the client draws for the mod's entities, worn items, particles and HUD by reading
 * text lines. EntityRenderDispatcher.render returns lines such as "model <geo> texture <png> scale
 * x,y,z bones ..." or "item <id> <context> at x,y,z scale ...", and drawn() returns HUD entries as
 * "text:" and "texture:" strings. Each test changes state through load(entity, key, value),
 * command modes, items or interactions, and ticks the game where needed. It then matches prefixes
 * and substrings of those lines. The helpers render the entity the client level holds for the test
 * entity's id.
 */
package com.example.examplemod.client;

import static com.example.examplemod.client.ClientScreensTest.drawn;
import static com.example.examplemod.client.ClientScreensTest.load;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.GameTest;
import com.example.examplemod.client.particle.JeffParticle;
import com.example.examplemod.entity.AxleyEntity;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.entity.projectile.AquaBurstProjectile;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.particle.ModParticles;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class RenderTest extends GameTest {
    final Minecraft mc = Main.minecraft();

    /**
     * Renders whatever mc.f_91073_ returns from m_6815_ for this entity's m_19879_, rather than
     * the test's own reference, passing 0 as the second render argument.
     */
    List<String> lines(Entity entity) {
        return EntityRenderDispatcher.render(mc.f_91073_.m_6815_(entity.m_19879_()), 0);
    }

    /**
     * Takes the first line starting with "model ". orElseThrow fails the test with
     * NoSuchElementException when nothing is drawn as a model.
     */
    String model(Entity entity) {
        return lines(entity).stream().filter(line -> line.startsWith("model ")).findFirst().orElseThrow();
    }

    /**
     * An empty part matches any line with the prefix, because every string contains "".
     */
    boolean has(List<String> lines, String start, String part) {
        return lines.stream().anyMatch(line -> line.startsWith(start) && line.contains(part));
    }

    @Test
    void jeffRendererPicksVariantGeometryAndTexture() {
        JeffEntity jeff = tamedJeff();
        // Each row holds the Variant value, the geo file name and the texture file name. Variant 1
        // pairs the jeff geometry with the jeff_symbiote texture; the others use one name for
        // both.
        String[][] variants = {{"1", "jeff", "jeff_symbiote"}, {"4", "jeff_potato", "jeff_potato"},
                {"5", "jeff_rodrigo", "jeff_rodrigo"}, {"6", "jeff_work", "jeff_work"}};
        for (String[] variant : variants) {
            load(jeff, "Variant", Integer.parseInt(variant[0]));
            // The second argument puts the full model line in the failure message.
            assertTrue(model(jeff).startsWith("model jeffmod:geo/" + variant[1] + ".geo.json texture jeffmod:textures/entity/"
                    + variant[2] + ".png"), model(jeff));
        }
        // After the loop Jeff is on variant 6, which keeps unit scale, and its bone list begins
        // with Head and then LeftArm.
        assertTrue(model(jeff).contains("scale 1.000,1.000,1.000 bones Head,LeftArm"));
    }

    @Test
    void sleepTextureAndScalesFollowJeffsState() {
        JeffEntity jeff = tamedJeff();
        // The checks after a tick: mode 7 draws a _sleep texture at full scale, and mode 10 draws
        // half size without it. With mode 0, Recovering set to 1 gives the sleep texture at 0.72
        // scale, with no tick before the check.
        jeff.applyCommandMode(7, player);
        Main.tick(1);
        assertTrue(model(jeff).contains("_sleep.png"));
        assertTrue(model(jeff).contains("scale 1.000,1.000,1.000"));
        jeff.applyCommandMode(10, player);
        Main.tick(1);
        assertTrue(model(jeff).contains("scale 0.500,0.500,0.500") && !model(jeff).contains("_sleep"));
        jeff.applyCommandMode(0, player);
        load(jeff, "Recovering", 1);
        assertTrue(model(jeff).contains("_sleep.png") && model(jeff).contains("scale 0.720,0.720,0.720"));
    }

    @Test
    void backpackLayerSunglassesAndEatenFoodOnBones() {
        JeffEntity jeff = tamedJeff();
        // Nothing is in the backpack or eaten yet, so no item line is drawn.
        assertFalse(has(lines(jeff), "item ", ""));
        CompoundTag tag = new CompoundTag();
        jeff.m_7380_(tag);
        // Slot0 and Slot2 of the Backpack compound are filled in the tag before it goes back
        // through m_7378_. Below, the backpack model is expected, plus the sunglasses drawn in the
        // right-hand item context at 0.45 scale.
        tag.m_128469_("Backpack").m_128365_("Slot0", new ItemStack(Items.f_42450_).m_41739_(new CompoundTag()));
        tag.m_128469_("Backpack").m_128365_("Slot2", new ItemStack(ModItems.JEFF_SUNGLASSES.get()).m_41739_(new CompoundTag()));
        jeff.m_7378_(tag);
        // Six foods are fed by interaction. The eaten items then show up as minecraft: item lines
        // at 0.5 scale.
        for (Item food : new Item[] {Items.f_42526_, Items.f_42527_, Items.f_42530_, Items.f_42531_, Items.f_42572_, Items.f_42575_}) {
            hold(new ItemStack(food));
            player.interactWith(jeff, InteractionHand.MAIN_HAND);
        }
        Main.tick(1);
        List<String> lines = lines(jeff);
        assertTrue(has(lines, "model jeffmod:geo/jeff_backpack.geo.json texture jeffmod:textures/entity/jeff_backpack.png", ""));
        assertTrue(has(lines, "item jeffmod:jeff_sunglasses THIRD_PERSON_RIGHT_HAND", "scale 0.450,0.450,0.450"));
        // lines.toString() is the failure message and lists every drawn line.
        assertTrue(has(lines, "item minecraft:", "scale 0.500,0.500,0.500"), lines.toString());
    }

    @Test
    void axleyAngerAndProjectileVariantTextures() {
        hold(new ItemStack(ModItems.JEFF_AXLEY_PLUSHIE.get()));
        player.useItemOn(player.m_20183_().m_7495_(), Direction.UP, InteractionHand.MAIN_HAND);
        hold(ItemStack.f_41583_);
        Main.tick(1);
        // After the tick, the Axley placed by the plushie is looked up among all client entities.
        // orElseThrow fails the test if none exists.
        AxleyEntity axley = (AxleyEntity) mc.f_91073_.allEntities().stream().filter(e -> e instanceof AxleyEntity).findFirst().orElseThrow();
        assertTrue(model(axley).contains("texture jeffmod:textures/entity/axley.png"));
        // Interacting with it while holding f_41583_ switches its texture from axley.png to
        // axley_angry.png once a tick has run.
        mc.interactEntity(axley, InteractionHand.MAIN_HAND);
        Main.tick(1);
        assertTrue(model(axley).contains("texture jeffmod:textures/entity/axley_angry.png"));
        axley.m_146870_();
        JeffEntity jeff = tamedJeff();
        // The first test drew variant 6 with the jeff_work texture. Here, with mode 13 and a burst
        // owned by this Jeff, the test expects _work textures on the bubble and burst models, plus
        // WORK_PAPER particles.
        load(jeff, "Variant", 6);
        jeff.applyCommandMode(13, player);
        AquaBurstProjectile burst = new AquaBurstProjectile(player.m_284548_(), jeff);
        burst.m_6034_(0.5, -40, 10);
        player.m_284548_().m_7967_(burst);
        Main.tick(1);
        // Every client entity is rendered and the lines are pooled, so the bubble and burst models
        // are found whichever entity draws them.
        List<String> models = mc.f_91073_.allEntities().stream().flatMap(e -> EntityRenderDispatcher.render(e, 0).stream()).toList();
        assertTrue(has(models, "model jeffmod:geo/healing_bubble.geo.json", "textures/entity/healing_bubble_work.png"));
        assertTrue(has(models, "model jeffmod:geo/aqua_burst.geo.json", "textures/entity/aqua_burst_work.png"));
        // Compares by identity with the registered particle type.
        assertTrue(mc.particleEngine.liveParticles().stream().anyMatch(p -> p.options == ModParticles.WORK_PAPER.get()));
    }

    @Test
    void headphonesLayerDrawsOnlyWhileWorn() {
        hold(new ItemStack(ModItems.MP4_PLAYER.get()));
        player.m_20260_(true);
        Main.tick(1);
        // Holding the MP4 player is not enough; the headphones line appears only after useItem.
        assertFalse(has(EntityRenderDispatcher.render(mc.f_91074_, 0), "item jeffmod:mp4_headphones", ""));
        mc.useItem(InteractionHand.MAIN_HAND);
        // Worn headphones draw in the HEAD context at y offset -0.35 and 0.95 scale.
        assertTrue(has(EntityRenderDispatcher.render(mc.f_91074_, 0), "item jeffmod:mp4_headphones HEAD at 0.000,-0.350,0.000", "scale 0.950,0.950,0.950"));
    }

    @Test
    void eachWornJeffiumPieceDrawsTheArmorModelAndAnEmptySlotNothing() {
        // Using each piece from the hand wears it. Exactly three model lines and three animation
        // lines must appear, so the leggings slot, left empty, draws nothing.
        for (Item piece : new Item[] {ModItems.JEFFIUM_HELMET.get(), ModItems.JEFFIUM_CHESTPLATE.get(), ModItems.JEFFIUM_BOOTS.get()}) {
            hold(new ItemStack(piece));
            player.useItem(InteractionHand.MAIN_HAND);
        }
        Main.tick(1);
        List<String> lines = EntityRenderDispatcher.render(mc.f_91074_, 0);
        assertEquals(3, lines.stream().filter(line -> line.startsWith(
                "model jeffmod:geo/jeffium_armor.geo.json texture jeffmod:textures/armor/jeffium_armor.png")).count(), lines.toString());
        assertEquals(3, lines.stream().filter(line -> line.equals("animations jeffmod:animations/jeffium_armor.animation.json")).count());
    }

    @Test
    void modParticleGoesThroughJeffParticleAndLivesItsLifetime() {
        // The spawn goes through the particle engine. Its first live particle must be the mod's
        // JeffParticle with the water_splash sprite.
        mc.f_91073_.m_7106_(ModParticles.WATER_SPLASH.get(), 0.5, -59, 0.5, 0, 0.1, 0);
        Particle particle = mc.particleEngine.liveParticles().get(0);
        assertInstanceOf(JeffParticle.class, particle);
        assertEquals(new ResourceLocation("jeffmod", "textures/particle/water_splash.png"), ((TextureSheetParticle) particle).sprite);
        // The particle is still alive after 20 ticks and removed on the 21st, which pins the edge
        // of its lifetime.
        Main.tick(20);
        assertEquals(List.of(particle), mc.particleEngine.liveParticles());
        Main.tick(1);
        assertTrue(mc.particleEngine.liveParticles().isEmpty());
    }

    @Test
    void ultimateHudShowsChargeForTheOwnersJeffInSight() {
        JeffEntity jeff = tamedJeff();
        load(jeff, "Variant", 1);
        // Jeff is placed at (0.5, -60, 1.7) and the player gets m_146926_(45). After the tick the
        // bar appears, so this Jeff counts as the owner's Jeff in sight.
        jeff.m_6034_(0.5, -60, 1.7);
        player.m_146926_(45);
        Main.tick(1);
        List<String> hud = drawn();
        // The bar texture is drawn exactly once. hud.toString() lists every entry on failure.
        assertEquals(1, Collections.frequency(hud, "texture:jeffmod:textures/gui/ultimate/symbiote_bar.png"), hud.toString());
        assertTrue(hud.contains("texture:jeffmod:textures/gui/ultimate/symbiote_happy.png") && !hud.contains("text:ULT READY"));
        // A charge of 100 switches the face to angry, adds the glow and shows ULT READY, without
        // another tick.
        load(jeff, "UltimateCharge", 100);
        assertTrue(drawn().containsAll(List.of("texture:jeffmod:textures/gui/ultimate/symbiote_angry.png",
                "texture:jeffmod:textures/gui/ultimate/symbiote_glow.png", "text:ULT READY")));
        jeff.m_146870_();
        // A Jeff from summonJeff at the same spot draws no ultimate texture at all.
        summonJeff().m_6034_(0.5, -60, 1.7);
        Main.tick(1);
        assertTrue(drawn().stream().noneMatch(line -> line.contains("ultimate/")));
    }
}
