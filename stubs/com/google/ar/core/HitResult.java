// Stand-in for ARCore (com.google.ar.core): where a tap met a plane.
package com.google.ar.core;

public class HitResult {
    private final Pose hitPose;

    public HitResult(Pose hitPose) {
        this.hitPose = hitPose;
    }

    /**
     * A new anchor at the hit's pose on every call.
     */
    public Anchor createAnchor() {
        return new Anchor(hitPose);
    }
}
