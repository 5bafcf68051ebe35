/*
 * Maps seven texture variants to fixed numeric ids and texture names; byId turns a stored id back
 * into a variant by scanning values().
 */
package com.example.examplemod.entity;

public enum JeffVariant {
    NORMAL(0, "jeff"),
    BLACK(1, "jeff_symbiote"),
    GOLD(2, "jeff_beach"),
    FLOWER(3, "jeff_flower"),
    POTATO(4, "jeff_potato"),
    RODRIGO(5, "jeff_rodrigo"),
    BUSINESS(6, "jeff_work");

    private final int id;
    private final String textureName;

    JeffVariant(int id, String textureName) {
        this.id = id;
        this.textureName = textureName;
    }

    public int getId() {
        return id;
    }

    public String getTextureName() {
        return textureName;
    }

    /**
     * Ids 0 to 6 map one-to-one. Any other id, such as 7 or -1, falls back to NORMAL rather than
     * failing.
     */
    public static JeffVariant byId(int id) {
        for (JeffVariant variant : values()) {
            if (variant.id == id) {
                return variant;
            }
        }
        return NORMAL;
    }
}
