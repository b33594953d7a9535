// Stand-in for Sceneform (com.google.ar.sceneform): the root of the AR node tree, with the camera at the world origin.
package com.google.ar.sceneform;

public class Scene extends NodeParent {
    private final Node camera = new Node();

    Scene() {
    }

    public Node getCamera() {
        return camera;
    }
}
