// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double m_22082_() { return defaultValue; }
    /**
     * NaN stays NaN here; Minecraft's RangedAttribute returns the minimum.
     */
    public double m_6740_(double value) { return Math.max(min, Math.min(max, value)); }
}
