// Stand-in for Minecraft, written for this project.
package net.minecraft.core;

// Only the type is used (in registry keys); registries live in IForgeRegistry.
public interface Registry<T> {
}
