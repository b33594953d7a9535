package com.peltenor.project.ui.fragment;

import com.google.ar.sceneform.ux.ArFragment;

/**
 * The AR view of the tape measure screen (activity_ar_ping's sceneView).
 */
public class MyArFragment extends ArFragment {
}
