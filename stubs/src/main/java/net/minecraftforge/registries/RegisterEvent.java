// Stand-in for Forge, written for this project.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

// Posted on each mod bus once per registry: blocks, items, then the others.
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }

    public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
