// Stand-in for Sceneform (com.google.ar.sceneform): what holds child nodes, a Scene or a Node.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public abstract class NodeParent {
    final List<Node> children = new ArrayList<>();

    public List<Node> getChildren() {
        return children;
    }

    /**
     * Detaches child from this parent; a node that is not a child is left alone.
     */
    public void removeChild(Node child) {
        if (children.remove(child)) {
            child.parent = null;
        }
    }

    void addChild(Node child) {
        if (child.parent != null) {
            child.parent.removeChild(child);
        }
        children.add(child);
        child.parent = this;
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (Node child : new ArrayList<>(children)) {
            child.onUpdate(frameTime);
            child.dispatchUpdate(frameTime);
        }
    }
}
