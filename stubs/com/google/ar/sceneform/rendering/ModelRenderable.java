// Stand-in for Sceneform (com.google.ar.sceneform.rendering): a 3D shape with a material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class ModelRenderable extends Renderable {
    final Vector3 size;
    final Vector3 center;
    final Material material;

    ModelRenderable(Vector3 size, Vector3 center, Material material) {
        this.size = size;
        this.center = center;
        this.material = material;
    }
}
