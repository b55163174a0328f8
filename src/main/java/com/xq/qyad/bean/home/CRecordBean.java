package com.xq.qyad.bean.home;

/**
 * Records request: type 1 cash-out records, 2 coin records, 3 ticket records.
 */
public class CRecordBean {
    /**
     * Only 1, 2 and 3 are named; the int is sent as given.
     */
    private int type;

    public CRecordBean(int type) {
        this.type = type;
    }
}
