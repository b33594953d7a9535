// Stand-in for ARCore (com.google.ar.core): a fixed point in the world, made from a hit on a plane.
package com.google.ar.core;

public class Anchor {
    private final Pose pose;

    Anchor(Pose pose) {
        this.pose = pose;
    }

    /**
     * Always the hit's pose; in ARCore an anchor's pose can change as tracking updates.
     */
    public Pose getPose() {
        return pose;
    }
}
