// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>();
    private float scale = 1f;

    public void pushPose() {
        scales.push(scale);
    }

    public void popPose() {
        scale = scales.pop();
    }

    public void scale(float x, float y, float z) {
        scale *= x;
    }

    public float scale() {
        return scale;
    }
}
