// Stand-in for Minecraft, written for this project.
package net.minecraft.core;

// Only the type is used (the parameter of registry keys); registries live in Forge's IForgeRegistry.
public interface Registry<T> {
}
