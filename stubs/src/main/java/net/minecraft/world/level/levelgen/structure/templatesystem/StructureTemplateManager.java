// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

// Structure .nbt files are not read: every template is missing, so empty, as in vanilla.
public class StructureTemplateManager {
    public StructureTemplate m_230359_(ResourceLocation id) { return new StructureTemplate(); }
}
