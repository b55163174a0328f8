package com.xq.qyad.bean.dt;

/**
 * Request after a rewarded video of a scene, with the ad's eCPM as text.
 */
public class CTaskSceneBean {
    private int scene;
    /**
     * The eCPM goes as text; a null one is left out of the JSON.
     */
    private String ecpm;

    public CTaskSceneBean(int scene, String ecpm) {
        this.scene = scene;
        this.ecpm = ecpm;
    }
}
