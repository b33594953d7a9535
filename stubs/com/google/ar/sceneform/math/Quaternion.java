// Stand-in for Sceneform (com.google.ar.sceneform.math): a rotation quaternion (x, y, z, w).
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w;

    /**
     * The identity rotation.
     */
    public Quaternion() {
        w = 1;
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /**
     * Rotation of degrees around axis (right-handed).
     */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    /**
     * Rotation that turns the local +z axis to forward and keeps local +y as close to up as it can.
     * Identity when forward is zero or parallel to up.
     */
    public static Quaternion lookRotation(Vector3 forward, Vector3 up) {
        Vector3 f = forward.normalized();
        Vector3 r = Vector3.cross(up, f).normalized();
        if (f.length() == 0 || r.length() == 0) {
            return new Quaternion();
        }
        Vector3 u = Vector3.cross(f, r);
        // Rotation matrix with columns r, u, f, turned into a quaternion.
        float trace = r.x + u.y + f.z;
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1) * 2;
            return new Quaternion((u.z - f.y) / s, (f.x - r.z) / s, (r.y - u.x) / s, s / 4);
        } else if (r.x > u.y && r.x > f.z) {
            float s = (float) Math.sqrt(1 + r.x - u.y - f.z) * 2;
            return new Quaternion(s / 4, (u.x + r.y) / s, (f.x + r.z) / s, (u.z - f.y) / s);
        } else if (u.y > f.z) {
            float s = (float) Math.sqrt(1 + u.y - r.x - f.z) * 2;
            return new Quaternion((u.x + r.y) / s, s / 4, (f.y + u.z) / s, (f.x - r.z) / s);
        } else {
            float s = (float) Math.sqrt(1 + f.z - r.x - u.y) * 2;
            return new Quaternion((f.x + r.z) / s, (f.y + u.z) / s, s / 4, (r.y - u.x) / s);
        }
    }

    /**
     * a then applied after b: rotating by the result equals rotating by b, then by a.
     */
    public static Quaternion multiply(Quaternion a, Quaternion b) {
        return new Quaternion(
                a.w * b.x + a.x * b.w + a.y * b.z - a.z * b.y,
                a.w * b.y - a.x * b.z + a.y * b.w + a.z * b.x,
                a.w * b.z + a.x * b.y - a.y * b.x + a.z * b.w,
                a.w * b.w - a.x * b.x - a.y * b.y - a.z * b.z);
    }

    public Quaternion inverted() {
        float n = x * x + y * y + z * z + w * w;
        return new Quaternion(-x / n, -y / n, -z / n, w / n);
    }

    public Vector3 rotateVector(Vector3 v) {
        Vector3 q = new Vector3(x, y, z);
        Vector3 t = Vector3.cross(q, v).scaled(2);
        return Vector3.add(Vector3.add(v, t.scaled(w)), Vector3.cross(q, t));
    }
}
