// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>(List.of(1f));

    public void pushPose() {
        scales.push(scales.peek());
    }

    public void popPose() {
        scales.pop();
    }

    /**
     * Only x is applied and y and z are ignored; the real PoseStack scales its matrix on all three
     * axes.
     */
    public void scale(float x, float y, float z) {
        scales.push(scales.pop() * x);
    }

    public float scale() {
        return scales.peek();
    }
}
