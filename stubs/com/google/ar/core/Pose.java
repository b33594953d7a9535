// Stand-in for ARCore (com.google.ar.core): a position in the world, in metres (translation only here).
package com.google.ar.core;

public class Pose {
    private final float tx;
    private final float ty;
    private final float tz;

    private Pose(float tx, float ty, float tz) {
        this.tx = tx;
        this.ty = ty;
        this.tz = tz;
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(tx, ty, tz);
    }

    public float tx() {
        return tx;
    }

    public float ty() {
        return ty;
    }

    public float tz() {
        return tz;
    }
}
