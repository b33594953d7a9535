package com.elvazo.litead.request.bodys;

/**
 * The impression part of an ad request: the ad slot (tagid) and the sizes it takes.
 */
public class ImpBody {
    /**
     * Null natives or video are left out of the JSON, and an unset dplink goes as 0.
     */
    public String id;
    public String tagid;
    public NativesBody natives;
    public VideoBody video;
    public int dplink;

    public void setId(String id) {
        this.id = id;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setNatives(NativesBody natives) {
        this.natives = natives;
    }

    public void setVideo(VideoBody video) {
        this.video = video;
    }

    public void setDplink(int dplink) {
        this.dplink = dplink;
    }
}
