/*
 * Checks in one test that the mod's content registers and hooks into the client. Under the jeffmod
 * namespace it counts entries in each registry, and requires a renderer for every entity type and
 * a JeffParticle for every particle type. It also checks the command-wheel key mapping, the
 * headphone layer on both player skins and the creative tab's item order. Last, it sends three
 * packets to the server and checks their result on a tamed Jeff. All steps share the client from
 * Main.minecraft() and the player from GameTest.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.examplemod.client.JeffKeybinds;
import com.example.examplemod.client.particle.JeffParticle;
import com.example.examplemod.entity.JeffEntity;
import com.example.examplemod.item.ModCreativeTabs;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.JeffCommandPacket;
import com.example.examplemod.network.JeffMp4DancePacket;
import com.example.examplemod.network.ModMessages;
import com.example.examplemod.network.UpgradeJeffPacket;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void modLoadsWithEverythingInPlace() {
        Map<IForgeRegistry<?>, Integer> counts = Map.of(ForgeRegistries.ITEMS, 27, ForgeRegistries.BLOCKS, 3,
                ForgeRegistries.ENTITY_TYPES, 8, ForgeRegistries.SOUND_EVENTS, 19, ForgeRegistries.PARTICLE_TYPES, 9,
                ForgeRegistries.MOB_EFFECTS, 1, ForgeRegistries.MENU_TYPES, 1, ForgeRegistries.CREATIVE_MODE_TABS, 1,
                ForgeRegistries.FEATURES, 1);
        // The cast to long makes both sides the same type for assertEquals, since count() yields a
        // long. The registry name is the failure message, so a wrong count shows which registry is
        // off.
        counts.forEach((registry, n) -> assertEquals((long) n,
                registry.getKeys().stream().filter(id -> id.m_135827_().equals("jeffmod")).count(), registry.toString()));

        Minecraft mc = Main.minecraft();
        // Walks every entity type and keeps only jeffmod ones, so vanilla types never affect the
        // check.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("jeffmod")) {
                Entity entity = type.m_20615_(player.m_284548_());
                // The dispatcher reports a type without a renderer through a first line ending in
                // "no renderer".
                assertFalse(EntityRenderDispatcher.render(entity, 0).get(0).endsWith("no renderer"));
            }
        }
        for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
            if (ForgeRegistries.PARTICLE_TYPES.getKey(type).m_135827_().equals("jeffmod")) {
                // The cast requires every jeffmod particle type to be a SimpleParticleType; any
                // other kind fails here with a ClassCastException.
                assertInstanceOf(JeffParticle.class, mc.particleEngine.createParticle((SimpleParticleType) type, mc.f_91073_, 0, 0, 0, 0, 0, 0));
            }
        }
        assertTrue(mc.f_91066_.keyMappings.contains(JeffKeybinds.OPEN_COMMAND_WHEEL));

        // This persistent flag is what the renderer checks; both skin models must then emit the
        // jeffmod:mp4_headphones texture among their recorded lines.
        mc.f_91074_.getPersistentData().m_128379_("WearingMP4Headphones", true);
        for (String skin : List.of("default", "slim")) {
            RecordingBufferSource source = new RecordingBufferSource();
            EntityRenderDispatcher.getPlayerRenderer(skin).m_7392_(mc.f_91074_, 0, 0, new PoseStack(), source, 0);
            assertTrue(source.getLines().stream().anyMatch(line -> line.contains("jeffmod:mp4_headphones")), skin);
        }

        // The tab must list exactly the registered items, in registration order, one stack per
        // item.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList(),
                ModCreativeTabs.JEFFMOD_TAB.get().displayItems().stream().map(ItemStack::m_41720_).toList());

        JeffEntity jeff = tamedJeff();
        jeff.debugForceRequest(4);
        ModMessages.INSTANCE.sendToServer(new JeffMp4DancePacket());
        // Each packet acts on the server side; the assertions below read their results straight
        // from the tamed Jeff.
        ModMessages.INSTANCE.sendToServer(new UpgradeJeffPacket(jeff.m_19879_(), "Bite"));
        ModMessages.INSTANCE.sendToServer(new JeffCommandPacket(1));
        // One Bite upgrade raises the level from 0 to 1; the next assertion checks the state that
        // command 1 leaves Jeff in.
        assertEquals(1, jeff.getBiteUpgradeLevel());
        assertTrue(jeff.m_21827_());
    }
}
