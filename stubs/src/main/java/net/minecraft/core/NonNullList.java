// Stand-in for Minecraft, written for this project.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(); }

    /**
     * Unlike Minecraft's list, this one grows and allows null.
     */
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }
}
