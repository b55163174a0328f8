package com.xq.qyad.bean.task;

/**
 * Report of an ad event in a scene: type 1 a reward, 2 a click.
 */
public class CAdreportReward {
    private int scene;
    /**
     * Only 1 and 2 are named; any other int is sent as given.
     */
    private int type;

    public CAdreportReward(int scene, int type) {
        this.scene = scene;
        this.type = type;
    }
}
