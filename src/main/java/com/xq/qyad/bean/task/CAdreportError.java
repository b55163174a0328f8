package com.xq.qyad.bean.task;

/**
 * Report of an ad that failed to show.
 */
public class CAdreportError {
    private String placement_id;
    private int show_ad_object;
    /**
     * The SDK's message text; a null one is left out of the JSON.
     */
    private String error_message;

    public CAdreportError(String placement_id, int show_ad_object, String error_message) {
        this.placement_id = placement_id;
        this.show_ad_object = show_ad_object;
        this.error_message = error_message;
    }
}
