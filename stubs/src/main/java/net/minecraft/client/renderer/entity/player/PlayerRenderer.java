// Stand-in for Minecraft, written for this project.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public PlayerRenderer(EntityRendererProvider.Context context) {
        // Only an armor layer is added here; Minecraft adds several more.
        super(context, new PlayerModel<>(), 0.5F);
        // The armor layer: each worn piece through the humanoid armor model its item's client extension gives.
        m_115326_(new RenderLayer<>(this) {
            private final HumanoidModel<AbstractClientPlayer> original = new HumanoidModel<>();

            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource source, int light, AbstractClientPlayer player,
                                float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                                float netHeadYaw, float headPitch) {
                for (EquipmentSlot slot : ARMOR_SLOTS) {
                    ItemStack stack = player.m_6844_(slot);
                    if (!(stack.m_41720_() instanceof ArmorItem)) continue;
                    // One model serves every slot, unlike Minecraft's armor layer, which passes an
                    // inner model for legs and an outer one for the rest.
                    stack.m_41720_().clientExtensions().getHumanoidArmorModel(player, stack, slot, original)
                            .renderArmor(poseStack, source, light);
                }
            }
        });
    }
}
