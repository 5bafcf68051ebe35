// Stand-in for Minecraft, written for this project.
package net.minecraft.world;

// The local difficulty handed to Mob.finalizeSpawn; the stand-in keeps no difficulty state.
public class DifficultyInstance {
}
