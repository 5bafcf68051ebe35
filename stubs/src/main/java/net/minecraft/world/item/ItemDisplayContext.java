// Stand-in for Minecraft, written for this project.
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, THIRD_PERSON_RIGHT_HAND, HEAD, GROUND }
