// Stand-in for Minecraft, written for this project.
package net.minecraft.world.damagesource;

// Type only: damage sources carry the ResourceKey of their type.
public final class DamageType {
    private DamageType() {}
}
