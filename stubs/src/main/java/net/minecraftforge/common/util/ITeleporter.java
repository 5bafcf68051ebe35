// Stand-in for Forge, written for this project.
package net.minecraftforge.common.util;

// How an entity is placed in another level; a teleporter that is not the vanilla portal forcer (none is, here)
// keeps the entity's position.
public interface ITeleporter {
}
