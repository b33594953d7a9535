/*
 * Attaches a segment's length label once its ViewRenderable is built, as a child of the segment's
 * line node.
 */
package com.peltenor.project.ui.activity.ruler;

import android.widget.TextView;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.peltenor.project.ui.bean.FaceToCameraNode;

import java.util.function.Consumer;

public class LabelConsumer implements Consumer<ViewRenderable> {

    private final ArPIngActivity activity;
    private final Double length;
    private final Node node;

    public LabelConsumer(ArPIngActivity activity, Double length, Node node) {
        this.activity = activity;
        this.length = length;
        this.node = node;
    }

    @Override
    public void accept(ViewRenderable viewRenderable) {
        TextView textView = (TextView) viewRenderable.getView();
        // The space flag pads positive numbers, so 0.5 m becomes "  50.0 CM".
        textView.setText(String.format(" % .1f ", length * 100) + "CM");
        viewRenderable.setShadowCaster(false);
        Node labelNode = new FaceToCameraNode();
        labelNode.setParent(node);
        // The 90° turn about y and the 0.02 lift are in the line node's local frame, so the label
        // sits just above the line, across its direction.
        labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1, 0), 90));
        labelNode.setLocalPosition(new Vector3(0f, .02f, 0f));
        labelNode.setRenderable(viewRenderable);
    }
}
