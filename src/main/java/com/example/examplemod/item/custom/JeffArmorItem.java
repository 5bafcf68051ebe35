/*
 * Item that only stores three values given at construction: an armor bonus, a knockback resistance
 * and a regeneration flag. It exposes them through getters and does not read them itself.
 */
package com.example.examplemod.item.custom;

import net.minecraft.world.item.Item;

public class JeffArmorItem extends Item {

    private final float armorBonus;
    private final float knockbackResistance;
    private final boolean givesRegeneration;

    public JeffArmorItem(Properties props, float armorBonus, float knockbackResistance, boolean givesRegeneration) {
        super(props);
        this.armorBonus = armorBonus;
        this.knockbackResistance = knockbackResistance;
        this.givesRegeneration = givesRegeneration;
    }

    public float getArmorBonus() {
        return armorBonus;
    }

    public float getKnockbackResistance() {
        return knockbackResistance;
    }

    public boolean givesRegeneration() {
        return givesRegeneration;
    }
}
