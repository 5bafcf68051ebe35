// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.chunk;

// A chunk column of a level; the stand-in keeps blocks per level, so this is a type only.
public class ChunkAccess {
}
