/*
 * Armor piece drawn with a GeckoLib model instead of the vanilla armor layer. On the client, Forge
 * asks initializeClient for item extensions. The supplied object builds one JeffiumArmorRenderer
 * on first request and, for each rendered piece, feeds it the wearer, stack, slot and vanilla
 * model before returning it as the humanoid model. GeckoLib reads the animation cache from
 * getAnimatableInstanceCache, and no controllers are registered. The tooltip describes a full-set
 * bonus, but no effect is applied in this class.
 */
package com.example.examplemod.item.custom;

import com.example.examplemod.client.JeffiumArmorRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Jeffium Armor Item
 *
 * Renders through a GeckoLib armor renderer supplied via initializeClient().
 */
public class JeffiumArmorItem extends ArmorItem implements GeoItem {

    /**
     * Created once per item instance and handed to GeckoLib on every request; it holds the
     * animation state GeckoLib keeps for this item.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public JeffiumArmorItem(ArmorMaterial material, Type slot, Properties props) {
        super(material, slot, props);
    }

    /**
     * Supplies the GeckoLib renderer used as the humanoid armor model.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            // One renderer is shared by every entity wearing this item, so prepForRender must run
            // before each use to replace the previous wearer's data.
            private JeffiumArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entity,
                    ItemStack stack,
                    EquipmentSlot slot,
                    HumanoidModel<?> original
            ) {
                // Create renderer once
                if (renderer == null) {
                    renderer = new JeffiumArmorRenderer();
                }

                // Push item + slot data into GeckoLib renderer
                renderer.prepForRender(entity, stack, slot, original);

                // Return GeckoLib model so Minecraft renders it
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(
            ItemStack stack,
            @Nullable Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {
        tooltip.add(
                Component.m_237113_("Forged from treasure discovered by Jeff.")
                        .m_130940_(ChatFormatting.AQUA)
        );

        tooltip.add(
                Component.m_237113_("Full Set Bonus:")
                        .m_130940_(ChatFormatting.GOLD)
        );

        tooltip.add(Component.m_237113_("• Dolphin's Grace").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• Water Breathing").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• Speed I").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• Regeneration I while near your Jeff").m_130940_(ChatFormatting.GRAY));

        super.m_7373_(stack, level, tooltip, flag);
    }

    /* ========================= GeckoLib ========================= */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Armor is static (no animations)
    }

    /**
     * Returns the same field every time; building a new cache per call would discard the state
     * GeckoLib keeps between frames.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
