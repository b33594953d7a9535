package com.peltenor.project.ui.bean;

import com.google.ar.core.Anchor;

/**
 * A point of the AR tape measure: its anchor and the length in metres from the point before.
 */
public class AnchorInfoBean {
    public String name;
    public Anchor anchor;
    public double length;

    /**
     * Stored as passed; no check is made on the anchor or the length.
     */
    public AnchorInfoBean(String name, Anchor anchor, double length) {
        this.name = name;
        this.anchor = anchor;
        this.length = length;
    }
}
