package com.elvazo.litead.mana.evnet;

/**
 * The values that fill a tracking URL's macros: the touch, the ad slot's size, the times and the
 * encoded price.
 */
public class EventBody {
    public String price;
    /**
     * Set from the screen's pixel size, not from the ad view's size.
     */
    public int slotx;
    public int sloty;
    public int clickArea;
    /**
     * Pixel coordinates relative to the view that took the touch.
     */
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public long downTime;
    public long upTime;
    /** Milliseconds of the touch down. */
    public long mts;
    /** Seconds of the touch down. */
    public long ts;
}
