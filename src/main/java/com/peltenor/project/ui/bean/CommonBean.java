package com.peltenor.project.ui.bean;

/**
 * Row of the home list and the dubber list; name holds the image to show.
 */
public class CommonBean {
    /**
     * Filled from the getMaterialList and getDubberList responses.
     */
    public String name;
}
