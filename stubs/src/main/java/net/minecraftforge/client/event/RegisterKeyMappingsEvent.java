// Stand-in for Forge, written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus by the loader; registered mappings receive key presses.
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        Minecraft.m_91087_().f_91066_.keyMappings.add(mapping);
    }
}
