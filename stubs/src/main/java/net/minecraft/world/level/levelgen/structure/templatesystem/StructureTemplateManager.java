// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

// Reading structure .nbt files is out of the stand-in's scope: every template is treated as missing, and a missing
// template is empty, as in vanilla.
public class StructureTemplateManager {
    public StructureTemplate m_230359_(ResourceLocation id) { return new StructureTemplate(); }
}
