// Stand-in for Sceneform (com.google.ar.sceneform.rendering): an opaque colour for materials.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a = 1;

    /**
     * Channels are 0-255.
     */
    public Color(int r, int g, int b) {
        this.r = r / 255f;
        this.g = g / 255f;
        this.b = b / 255f;
    }
}
