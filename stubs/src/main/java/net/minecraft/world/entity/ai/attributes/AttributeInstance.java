// Stand-in for Minecraft, written for this project.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) { this.baseValue = value; }
    /**
     * Ignores modifiers, unlike Minecraft's getValue.
     */
    public double m_22135_() { return attribute.m_6740_(baseValue); }
}
