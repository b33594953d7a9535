// Stand-in for Sceneform (com.google.ar.sceneform): the time of one rendered frame, handed to Node.onUpdate.
package com.google.ar.sceneform;

public class FrameTime {
}
