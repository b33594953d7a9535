/*
 * A Sceneform node that turns itself toward the scene camera on every frame. onUpdate calls the
 * base update, then sets the node's world rotation so it faces the camera.
 */
package com.peltenor.project.ui.bean;

import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class FaceToCameraNode extends Node {

    //通过重写 onUpdate 来实现屏幕朝向
    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);

        Scene scene = getScene();

        // While detached there is no scene and no camera to face, so the rotation is left
        // unchanged.
        if (scene == null) {
            return;
        }
        Vector3 boardPosition = this.getWorldPosition();
        Vector3 cameraPosition = scene.getCamera().getWorldPosition();
        // Points from the node to the camera; looking along it with world up keeps the node
        // upright.
        Vector3 direction = Vector3.subtract(cameraPosition, boardPosition);
        Quaternion lookRotation = Quaternion.lookRotation(direction, Vector3.up());
        this.setWorldRotation(lookRotation);
    }
}
