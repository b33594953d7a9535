/*
 * Gson writes the four ints under the impression's video key, each as 0 if never set. Renaming a
 * field renames its JSON key.
 */
package com.elvazo.litead.request.bodys;

/**
 * The video size and length an impression takes.
 */
public class VideoBody {
    public int w;
    public int h;
    public int maxduration;
    public int minduration;

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setMaxduration(int maxduration) {
        this.maxduration = maxduration;
    }

    public void setMinduration(int minduration) {
        this.minduration = minduration;
    }
}
