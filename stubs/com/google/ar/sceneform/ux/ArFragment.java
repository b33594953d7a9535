// Stand-in for Sceneform UX (com.google.ar.sceneform.ux): the AR fragment; with no camera or plane tracking here, a tap on a plane is made with tapPlane.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends Fragment {

    public interface OnTapArPlaneListener {
        void onTapPlane(HitResult hitResult, Plane plane, MotionEvent motionEvent);
    }

    private ArSceneView arSceneView;
    private OnTapArPlaneListener onTapArPlaneListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No AR session is started and no camera permission is asked for, unlike Sceneform's
        // ArFragment, which does both.
        arSceneView = new ArSceneView(inflater.getContext());
        return arSceneView;
    }

    public ArSceneView getArSceneView() {
        return arSceneView;
    }

    public void setOnTapArPlaneListener(OnTapArPlaneListener listener) {
        onTapArPlaneListener = listener;
    }

    /**
     * A tap that hits a plane at world point (x, y, z), in metres: the listener gets the hit,
     * then the scene runs one frame.
     */
    public void tapPlane(float x, float y, float z) {
        if (onTapArPlaneListener != null) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0);
            onTapArPlaneListener.onTapPlane(new HitResult(Pose.makeTranslation(x, y, z)), new Plane(), event);
            event.recycle();
        }
        arSceneView.doFrame(System.nanoTime());
    }
}
