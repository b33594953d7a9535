// Stand-in for Sceneform (com.google.ar.sceneform): an object in the AR scene, placed relative to its parent, that can carry a renderable.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {
    NodeParent parent;
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = new Quaternion();
    private Renderable renderable;

    /**
     * Moves this node under parent (null detaches it); its local position and rotation are kept.
     */
    public void setParent(NodeParent parent) {
        if (parent != null) {
            parent.addChild(this);
        } else if (this.parent != null) {
            this.parent.removeChild(this);
        }
    }

    public Scene getScene() {
        if (parent instanceof Scene) {
            return (Scene) parent;
        }
        return parent instanceof Node ? ((Node) parent).getScene() : null;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = position;
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation;
    }

    public Vector3 getWorldPosition() {
        if (!(parent instanceof Node)) {
            return localPosition;
        }
        Node p = (Node) parent;
        // Parent scale plays no part in this stub, unlike Sceneform, whose world transform also
        // applies each parent's scale.
        return Vector3.add(p.getWorldPosition(), p.getWorldRotation().rotateVector(localPosition));
    }

    public Quaternion getWorldRotation() {
        if (!(parent instanceof Node)) {
            return localRotation;
        }
        return Quaternion.multiply(((Node) parent).getWorldRotation(), localRotation);
    }

    public void setWorldPosition(Vector3 position) {
        if (!(parent instanceof Node)) {
            localPosition = position;
            return;
        }
        Node p = (Node) parent;
        // Inverting the parent's world transform here likewise leaves out scale, which Sceneform
        // would divide out.
        localPosition = p.getWorldRotation().inverted().rotateVector(Vector3.subtract(position, p.getWorldPosition()));
    }

    public void setWorldRotation(Quaternion rotation) {
        localRotation = parent instanceof Node
                ? Quaternion.multiply(((Node) parent).getWorldRotation().inverted(), rotation) : rotation;
    }

    /**
     * Called once a frame while the node is in a scene.
     */
    public void onUpdate(FrameTime frameTime) {
    }
}
