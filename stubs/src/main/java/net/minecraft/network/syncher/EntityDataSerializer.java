// Stand-in for Minecraft, written for this project.
package net.minecraft.network.syncher;

// Copies a value from the server entity to its client copy.
public interface EntityDataSerializer<T> {
    T m_7020_(T value);
}
