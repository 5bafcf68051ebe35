// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

// One renderer per entity type, made from the providers the client registers, and the two player skins.
public final class EntityRenderDispatcher {
    private static final int FULL_BRIGHT = 15728880;
    private static final ItemRenderer ITEM_RENDERER = new ItemRenderer();
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final Map<String, PlayerRenderer> PLAYER_RENDERERS = new HashMap<>();

    public static ItemRenderer getItemRenderer() {
        return ITEM_RENDERER;
    }

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        // Each renderer is built once, at registration, while Minecraft rebuilds every renderer
        // from its provider on each resource reload.
        RENDERERS.put(type, provider.create(new EntityRendererProvider.Context()));
    }

    @Nullable
    public static PlayerRenderer getPlayerRenderer(String skin) {
        if (!skin.equals("default") && !skin.equals("slim")) return null;
        return PLAYER_RENDERERS.computeIfAbsent(skin, s -> new PlayerRenderer(new EntityRendererProvider.Context()));
    }

    // Renders the entity through its renderer; returns the lines of what it would draw.
    @SuppressWarnings("unchecked")
    public static List<String> render(Entity entity, float partialTick) {
        RecordingBufferSource source = new RecordingBufferSource();
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) (entity instanceof AbstractClientPlayer
                ? getPlayerRenderer("default") : RENDERERS.get(entity.m_6095_()));
        String type = "entity " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (renderer == null) {
            source.record(type + " no renderer");
        } else {
            source.record(type + " shadow " + renderer.f_114477_);
            renderer.m_7392_(entity, entity.m_146908_(), partialTick, new PoseStack(), source, FULL_BRIGHT);
        }
        return source.getLines();
    }
}
