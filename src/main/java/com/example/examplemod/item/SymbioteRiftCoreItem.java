/*
 * Moves the user between the overworld and the dimension keyed as SYMBIOTE_REALM, choosing the
 * direction from the dimension the player is in. Going into the realm, findSafeLanding samples
 * random surface columns around (150, 150); if none qualifies, it builds a platform there. Coming
 * back, the player lands two blocks above the overworld's shared spawn position. Both directions
 * end with a short status effect and a 100-tick item cooldown, and the tooltip shows one
 * translated line.
 */
package com.example.examplemod.item;

import com.example.examplemod.block.ModBlocks;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;

public class SymbioteRiftCoreItem extends Item {

    /**
     * Key for the destination dimension, built from the dimension registry key and the
     * jeffmod:symbiote_realm id; it is compared with the player's current dimension to pick the
     * direction of travel.
     */
    public static final ResourceKey<Level> SYMBIOTE_REALM = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("jeffmod", "symbiote_realm")
    );

    public SymbioteRiftCoreItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack inHand = user.m_21120_(hand);

        // Client-side calls stop here with a success result, so only the server teleports.
        if (!(user instanceof ServerPlayer sp)) {
            return InteractionResultHolder.m_19090_(inHand);
        }

        ServerLevel target;

        // Inside the realm the target is the overworld; from any other dimension, the nether
        // included, the target is the realm.
        if (sp.m_284548_().m_46472_().equals(SYMBIOTE_REALM)) {
            target = sp.f_8924_.m_129880_(Level.f_46428_);
        } else {
            target = sp.f_8924_.m_129880_(SYMBIOTE_REALM);
        }

        // When the server has no level for the key, the use fails and neither the effect nor the
        // cooldown is applied.
        if (target == null) {
            return InteractionResultHolder.m_19100_(inHand);
        }

        if (target.m_46472_().equals(SYMBIOTE_REALM)) {
            // Searches a square 1001 blocks wide: x and z each range over 150 ± 500, that is from
            // -350 to 650.
            BlockPos safe = findSafeLanding(target, 150, 150, 500);

            // Adding 0.5 centres the player on the block column; the current yaw and pitch are
            // kept.
            sp.m_8999_(
                    target,
                    safe.m_123341_() + 0.5,
                    safe.m_123342_(),
                    safe.m_123343_() + 0.5,
                    sp.m_146908_(),
                    sp.m_146909_()
            );
        } else {
            // Back to the target level's shared spawn point
            BlockPos spawn = target.m_220360_();
            // The arrival point is raised two blocks above the stored spawn position and centred
            // on its column.
            sp.m_8999_(
                    target,
                    spawn.m_123341_() + 0.5,
                    spawn.m_123342_() + 2,
                    spawn.m_123343_() + 0.5,
                    sp.m_146908_(),
                    sp.m_146909_()
            );
        }

        // The effect lasts 60 ticks (3 seconds) at amplifier 0; it is not ambient and shows no
        // particles, but its HUD icon is shown.
        sp.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, false, true));
        // A 100-tick (5 second) cooldown on this item for this player, applied after every
        // completed trip.
        sp.m_36335_().m_41524_(this, 100);

        return InteractionResultHolder.m_19090_(inHand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.jeffmod.symbiote_rift_core.desc").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Returns a position for the player's feet. The sampling loop changes nothing in the world,
     * but the fallback path writes three blocks before it returns.
     */
    private static BlockPos findSafeLanding(ServerLevel level, int centerX, int centerZ, int radius) {

        // Try up to 200 random surface positions around the center
        for (int i = 0; i < 200; i++) {
            // nextInt(2r + 1) - r gives an offset from -r to r inclusive, so with r = 500 each
            // axis moves at most 500 blocks from the centre.
            int x = centerX + level.f_46441_.m_188503_(radius * 2 + 1) - radius;
            int z = centerZ + level.f_46441_.m_188503_(radius * 2 + 1) - radius;

            // The WORLD_SURFACE heightmap gives the first y above the topmost non-air block, so
            // feet starts in open space and below is the surface block.
            int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);

            BlockPos feet = new BlockPos(x, y, z);
            BlockPos below = feet.m_7495_();

            boolean ground = level.m_8055_(below).m_60804_(level, below);
            boolean clearFeet = level.m_8055_(feet).m_60795_();
            boolean clearHead = level.m_8055_(feet.m_7494_()).m_60795_();

            boolean notFluid = level.m_6425_(feet).m_76178_() && level.m_6425_(below).m_76178_();

            // The block under the feet must not be the mod's goo or any of the three vine blocks
            // named by the variables; leaves are excluded by tag below.
            boolean notGoo = level.m_8055_(below).m_60734_() != ModBlocks.SYMBIOTE_GOO.get();
            boolean notVine = level.m_8055_(below).m_60734_() != Blocks.f_50191_;
            boolean notWeepingVines = level.m_8055_(below).m_60734_() != Blocks.f_50702_;
            boolean notTwistingVines = level.m_8055_(below).m_60734_() != Blocks.f_50704_;

            boolean notLeaves =
                    !level.m_8055_(below).m_204336_(BlockTags.f_13035_);

            // Every check must hold and the feet must be above y 40. Example: a column with a
            // solid top block at y 62, no fluid and air at 63 and 64 returns feet (x, 63, z).
            if (ground && clearFeet && clearHead && notFluid
                    && notGoo && notVine && notWeepingVines && notTwistingVines && notLeaves && y > 40) {
                return feet;
            }
        }

        // No safe spot found: build a small platform at y=100 with clear space above
        BlockPos fallback = new BlockPos(centerX, 100, centerZ);

        // After 200 rejected samples the centre column is used: the floor block goes at y 99, and
        // flag 3 updates neighbours and sends the change to clients.
        level.m_7731_(fallback.m_7495_(), Blocks.f_50730_.m_49966_(), 3);

        // Both blocks the player occupies, y 100 and 101, are set to air so the player fits,
        // whatever was there before.
        level.m_7731_(fallback, Blocks.f_50016_.m_49966_(), 3);
        level.m_7731_(fallback.m_7494_(), Blocks.f_50016_.m_49966_(), 3);

        return fallback;
    }
}
