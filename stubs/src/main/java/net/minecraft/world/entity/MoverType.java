// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER }
