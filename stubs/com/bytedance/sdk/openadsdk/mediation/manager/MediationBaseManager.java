// Stand-in for the CSJ ad SDK's mediation manager of a loaded ad: ready once loaded, and the
// slot id of the source shown.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {

    private final String slotId;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public boolean isReady() {
        return true;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo(slotId);
    }
}
