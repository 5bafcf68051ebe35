// Stand-in for Minecraft, written for this project.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    // Registered key mappings (RegisterKeyMappingsEvent); only these receive key presses.
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
