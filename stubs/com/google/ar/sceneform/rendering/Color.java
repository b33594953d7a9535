// Stand-in for Sceneform (com.google.ar.sceneform.rendering): an opaque colour for materials.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a = 1;

    /**
     * Channels are 0-1.
     */
    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
