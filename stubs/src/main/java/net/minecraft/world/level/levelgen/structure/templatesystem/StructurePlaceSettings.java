// Stand-in for Minecraft, written for this project.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.util.RandomSource;

public class StructurePlaceSettings {
    public StructurePlaceSettings m_230324_(RandomSource random) { return this; }
}
