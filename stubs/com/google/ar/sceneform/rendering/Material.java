// Stand-in for Sceneform (com.google.ar.sceneform.rendering): how a shape's surface looks; here just its colour.
package com.google.ar.sceneform.rendering;

public class Material {
    final Color color;

    Material(Color color) {
        this.color = color;
    }
}
