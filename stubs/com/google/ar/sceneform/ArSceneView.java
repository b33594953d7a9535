// Stand-in for Sceneform (com.google.ar.sceneform): the AR view; no camera feed is drawn, it holds the Scene and runs its frames.
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Color;
import android.view.Choreographer;
import android.widget.FrameLayout;

public class ArSceneView extends FrameLayout implements Choreographer.FrameCallback {
    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public Scene getScene() {
        return scene;
    }

    /**
     * One frame: every node in the scene gets onUpdate.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        scene.dispatchUpdate(new FrameTime());
    }
}
