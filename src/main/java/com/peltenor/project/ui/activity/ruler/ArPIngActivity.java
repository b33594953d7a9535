/*
 * Measures straight-line distances in AR by chaining taps on detected planes. Every tap creates an
 * anchor. The first tap draws a sphere, and each later tap also draws a line back to the previous
 * anchor, with a sphere at the new end and a centimetre label. anchorInfos gets one entry per tap,
 * and the four node lists hold the scene nodes that segments add, which resetMeasurement removes
 * from newest to oldest. Camera permission must be held before setupArScene binds the fragment and
 * its listeners. Materials and renderables build asynchronously, so the node lists can lag behind
 * anchorInfos.
 */
package com.peltenor.project.ui.activity.ruler;

import android.view.View;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.peltenor.gamesight.R;
import com.peltenor.gamesight.databinding.ActivityArPingBinding;
import com.peltenor.project.ui.activity.MyBaseActivity;
import com.peltenor.project.ui.bean.AnchorInfoBean;
import com.peltenor.project.ui.fragment.MyArFragment;

import java.util.ArrayList;
import java.util.List;

import ps.center.utils.ToastUtils;
import ps.center.utils.ui.OnClickListener;
import ps.center.views.activity.IntentGet;

public class ArPIngActivity extends MyBaseActivity<ActivityArPingBinding> {
    /**
     * One entry per tap, in tap order. Entry i (i ≥ 1) holds the distance in metres from anchor
     * i-1 to anchor i; the first keeps 0.0.
     */
    public ArrayList<AnchorInfoBean> anchorInfos = new ArrayList<>();
    public MyArFragment arFragment;
    /**
     * Holds only the first tap's anchor and sphere; reset removes it separately once a single
     * point remains.
     */
    public AnchorNode anchorNode;
    /**
     * segmentNodes has one line node per segment at the same index as the anchor-node lists.
     * pointNodes gets the first tap's sphere plus each segment's end sphere, in the order their
     * materials finish building.
     */
    public ArrayList<Node> segmentNodes = new ArrayList<>();
    public ArrayList<Node> pointNodes = new ArrayList<>();
    /**
     * Each segment makes fresh AnchorNodes for both its anchors, even though the start anchor
     * already has a node from the previous tap; the start node parents the line and the end node
     * parents the end sphere.
     */
    public ArrayList<Node> startAnchorNodes = new ArrayList<>();
    public ArrayList<Node> endAnchorNodes = new ArrayList<>();
    /**
     * The Sceneform Color constructor takes 0-1 channel values; points are drawn in this
     * color and segment lines in lineColor.
     */
    public Color pointColor = new Color(0, 145 / 255f, 254 / 255f);
    public Color lineColor = new Color(0, 1, 1);

    @Override
    public ActivityArPingBinding getLayout() {
        return ActivityArPingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(IntentGet intentGet) {
        // Light (non-dark) status bar text over the camera view.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        binding.back.setOnClickListener(this::onBackClicked);
        // With permission already held the scene is set up at once; otherwise setup waits for
        // onGranted, and on denial only a toast appears, so no tap listener is ever installed.
        if (XXPermissions.isGranted(this, new String[]{Permission.CAMERA})) {
            setupArScene();
        } else {
            XXPermissions.with(this)
                    .permission(new String[]{Permission.CAMERA}).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            setupArScene();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            ToastUtils.show(ArPIngActivity.this, "请打开相机权限后再次尝试");
                        }
                    });
        }
    }


    private void onBackClicked(View v) {
        finish();
    }

    public final void setupArScene() {
        arFragment = (MyArFragment) getSupportFragmentManager().findFragmentById(R.id.sceneView);
        binding.reset.setOnClickListener(new OnClickListener(500) {
            @Override
            public void click(View v) {
                resetMeasurement();
            }
        });
        arFragment.setOnTapArPlaneListener((hitResult, plane, motionEvent) -> {
            // The bean is added before the size check, so a size above one means an earlier point
            // exists to connect to.
            AnchorInfoBean anchorInfoBean = new AnchorInfoBean("", hitResult.createAnchor(), 0.0);
            anchorInfos.add(anchorInfoBean);
            if (anchorInfos.size() > 1) {
                //点结束了
                Anchor lastAnchor = anchorInfos.get(anchorInfos.size() - 1).anchor;
                Anchor startAnchor = anchorInfos.get(anchorInfos.size() - 2).anchor;
                Pose startAnchorPose = startAnchor.getPose();
                Pose lastAnchorPose = lastAnchor.getPose();
                // Example: start at (0, 0, 0) and last at (0.3, 0, 0.4) give deltas -0.3, 0, -0.4
                // and length sqrt(0.09 + 0.16) = 0.5 m, later shown as 50.0 CM.
                float xAxis = startAnchorPose.tx() - lastAnchorPose.tx();
                float yAxis = startAnchorPose.ty() - lastAnchorPose.ty();
                float zAxis = startAnchorPose.tz() - lastAnchorPose.tz();
                double length = Math.sqrt((xAxis * xAxis) + (yAxis * yAxis) + (zAxis * zAxis));
                anchorInfoBean.length = length;
                // The start is the previous tap's anchor, so successive taps form a connected
                // polyline rather than separate pairs.
                addSegment(startAnchor, lastAnchor, length);
            } else {
                //点开始了
                anchorNode = new AnchorNode(anchorInfoBean.anchor);
                anchorNode.setParent(arFragment.getArSceneView().getScene());
                MaterialFactory.makeOpaqueWithColor(this, pointColor)
                        .thenAccept(material -> {
                            // A radius of 0.01 scene units, i.e. 1 cm, centred on the anchor.
                            ModelRenderable modelRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                            Node node = new Node();
                            node.setParent(anchorNode);
                            node.setLocalPosition(Vector3.zero());
                            node.setRenderable(modelRenderable);
                            pointNodes.add(node);
                        });
            }
        });
    }

    public final void addSegment(Anchor anchor, Anchor anchor2, Double length) {
        AnchorNode anchorNode1 = new AnchorNode(anchor);
        AnchorNode anchorNode2 = new AnchorNode(anchor2);
        startAnchorNodes.add(anchorNode1);
        endAnchorNodes.add(anchorNode2);
        anchorNode1.setParent(arFragment.getArSceneView().getScene());
        anchorNode2.setParent(arFragment.getArSceneView().getScene());
        MaterialFactory.makeOpaqueWithColor(this, pointColor)
                .thenAccept(material -> {
                    ModelRenderable modelRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                    Node node = new Node();
                    node.setParent(anchorNode2);
                    node.setLocalPosition(Vector3.zero());
                    node.setRenderable(modelRenderable);
                    pointNodes.add(node);
                });
        // Read right after the nodes are parented to the scene, before any material finishes
        // loading, so the line geometry is fixed from the anchors' poses at this moment.
        Vector3 point1 = anchorNode1.getWorldPosition();
        Vector3 point2 = anchorNode2.getWorldPosition();
        final Vector3 difference = Vector3.subtract(point1, point2);
        // Points the line's local z axis along the start-minus-end direction, with world up as the
        // reference.
        final Quaternion rotationFromAToB = Quaternion.lookRotation(difference.normalized(), Vector3.up());
        MaterialFactory.makeOpaqueWithColor(this, lineColor).thenAccept(material -> {
            drawSegmentLine(difference, anchorNode1, point1, point2, rotationFromAToB, length, material);
        });
    }

    /**
     * Builds a 3 mm square beam whose z size equals the gap between the points; for points 0.5 m
     * apart the cube is 0.003 × 0.003 × 0.5, placed at their midpoint.
     */
    private void drawSegmentLine(Vector3 difference, AnchorNode anchorNode1, Vector3 point1, Vector3 point2, Quaternion rotationFromAToB, Double length, Material material) {
        ModelRenderable modelRenderable = ShapeFactory.makeCube(new Vector3(.003f, .003f, difference.length()), Vector3.zero(), material);
        Node node = new Node();
        node.setParent(anchorNode1);
        node.setRenderable(modelRenderable);
        // Set in world coordinates, so the midpoint holds even though the parent node sits at the
        // start anchor.
        node.setWorldPosition(Vector3.add(point1, point2).scaled(.5f));
        node.setWorldRotation(rotationFromAToB);
        segmentNodes.add(node);

        // The label layout inflates asynchronously; LabelConsumer then hangs it under this line
        // node.
        ViewRenderable.builder()
                .setView(this, R.layout.renderable_text)
                .build()
                .thenAccept(new LabelConsumer(this, length, node));
    }

    /**
     * Undoes segments from newest to oldest. With three taps, position 1 removes the second line,
     * pointNodes[2] and both of its anchor nodes; position 0 then removes the first line and
     * pointNodes[1]; finally the lists clear and the first anchor node leaves the scene.
     */
    public final void resetMeasurement() {
        NodeParent scene = arFragment.getArSceneView().getScene();
        // Nothing is on screen when no point exists, so there is nothing to remove.
        if (anchorInfos.size() != 0) {
            //至少得有一个点
            while (anchorInfos.size() > 1) {
                anchorInfos.remove(anchorInfos.size() - 1);
                int position = startAnchorNodes.size() - 1;
                // Lines and spheres are added asynchronously, so the newest may not be there yet.
                if (position < segmentNodes.size()) {
                    Node segmentNode = segmentNodes.remove(position);
                    startAnchorNodes.get(position).removeChild(segmentNode);
                }
                // Offset by one because pointNodes[0] is the first tap's sphere.
                if (position + 1 < pointNodes.size()) {
                    Node pointNode = pointNodes.remove(position + 1);
                    endAnchorNodes.get(position).removeChild(pointNode);
                }
                scene.removeChild(startAnchorNodes.remove(position));
                scene.removeChild(endAnchorNodes.remove(position));
            }
            // Always true after the loop when the list was non-empty; clearing drops every
            // remaining reference, including nodes that async builds added late.
            if (anchorInfos.size() == 1) {
                anchorInfos.clear();
                segmentNodes.clear();
                pointNodes.clear();
                startAnchorNodes.clear();
                endAnchorNodes.clear();
                scene.removeChild(anchorNode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted and setupArScene never ran.
        if (arFragment != null) {
            arFragment.onDestroy();
        }
    }

}
