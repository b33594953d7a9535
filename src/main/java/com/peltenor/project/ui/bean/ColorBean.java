package com.peltenor.project.ui.bean;

/**
 * A preset colour of FPSBottomDialog, as a colour string such as "#FFFF0000".
 */
public class ColorBean {
    public String colorValue;

    /**
     * ColorAdapter parses this string for the swatch, so it must be a valid colour string.
     */
    public ColorBean(String colorValue) {
        this.colorValue = colorValue;
    }
}
