// Stand-in for Minecraft, written for this project.
package net.minecraft.network.syncher;

// Values cross from server to client copy by value: immutable values as they are, mutable ones copied.
public interface EntityDataSerializer<T> {
    T m_7020_(T value);
}
