// Stand-in for Minecraft, written for this project.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class PoseStack {
    /**
     * Each entry keeps only the pose matrix; Minecraft's PoseStack also keeps a normal matrix per
     * entry.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) {
        stack.peek().translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        stack.peek().rotate(rotation);
    }

    public Matrix4f currentMatrix() {
        return new Matrix4f(stack.peek());
    }

    public Vector3f currentTranslation() {
        return stack.peek().getTranslation(new Vector3f());
    }

    public Vector3f currentScale() {
        return stack.peek().getScale(new Vector3f());
    }
}
