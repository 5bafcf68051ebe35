// Stand-in for GeckoLib, written for this project.
package software.bernie.geckolib.renderer;

import javax.annotation.Nullable;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> implements GeoRenderer<T> {
    // Armor draws nothing in the stand-in, so the model is not kept and there is nothing to prepare.
    public GeoArmorRenderer(GeoModel<T> model) {
    }

    public void prepForRender(@Nullable Entity entity, ItemStack stack, @Nullable EquipmentSlot slot,
                              @Nullable HumanoidModel<?> baseModel) {
    }
}
