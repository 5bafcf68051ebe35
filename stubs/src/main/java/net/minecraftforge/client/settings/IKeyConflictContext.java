// Stand-in for Forge, written for this project.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
