/*
 * Draws the mod's headphones item on a player's head, but only for players whose persistent data
 * yields true for the WearingMP4Headphones key. The shared stack is placed relative to the player
 * model's head part, offset and scaled, then drawn in the HEAD display context. All pose changes
 * sit between the calls at 30 and 51.
 */
package com.example.examplemod.client;

import com.example.examplemod.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class MP4HeadphonesLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Built once when the class loads and reused for every player and frame, so the registered
     * item must already resolve by then.
     */
    private static final ItemStack HEADPHONES_STACK = new ItemStack(ModItems.MP4_HEADPHONES.get());

    public MP4HeadphonesLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!player.getPersistentData().m_128471_("WearingMP4Headphones")) {
            return;
        }

        poseStack.m_85836_();
        
        // Attach to head
        this.m_117386_().f_102808_.m_104299_(poseStack);
        // Applied before the scale, so the -0.35 offset is in unscaled head-model units.
        poseStack.m_85837_(0, -0.35, 0); 
        
        float scale = 0.95F;
        
        // Negating both Y and Z is a half-turn about X rather than a mirror, so the model turns
        // over without reversing face winding.
        poseStack.m_85841_(scale, -scale, -scale); 
        
        Minecraft.m_91087_().m_91291_().m_269128_(
            HEADPHONES_STACK,
            ItemDisplayContext.HEAD,
            packedLight,
            OverlayTexture.f_118083_,
            poseStack,
            buffer,
            player.m_9236_(),
            player.m_19879_()
        );
        
        poseStack.m_85849_();
    }
}
