// Stand-in for Minecraft, written for this project.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
    public InteractionResult m_19089_() { return result; }

    public T m_19095_() { return object; }

    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, object); }

    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }

    public static <T> InteractionResultHolder<T> m_19100_(T object) { return new InteractionResultHolder<>(InteractionResult.FAIL, object); }
}
