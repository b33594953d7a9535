/*
 * Serialized under the impression's natives key. w and h go out as set, and iamount is 0 when it
 * is never set.
 */
package com.elvazo.litead.request.bodys;

/**
 * The image size an impression takes.
 */
public class NativesBody {
    public int w;
    public int h;
    public int iamount;

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setIamount(int iamount) {
        this.iamount = iamount;
    }
}
