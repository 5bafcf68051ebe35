// Stand-in for Minecraft, written for this project.
package net.minecraft.server.packs.resources;

public interface ResourceManager extends ResourceProvider {
}
