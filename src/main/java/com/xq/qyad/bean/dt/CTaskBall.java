package com.xq.qyad.bean.dt;

/**
 * Request for the floating ball of a scene (1 and 2 the feed's detail page, 3 the video tab).
 */
public class CTaskBall {
    /**
     * Gson writes these names as the JSON keys; renaming one changes the request.
     */
    private int scene;
    private String tag;

    public CTaskBall(int scene, String tag) {
        this.scene = scene;
        this.tag = tag;
    }
}
