package com.xq.qyad.bean.home;

/**
 * Cash-out request for the chosen amount option.
 */
public class CTxBean {
    /**
     * An option's id, not the amount itself; sent under the key cash_id.
     */
    private int cash_id;

    public CTxBean(int cash_id) {
        this.cash_id = cash_id;
    }
}
