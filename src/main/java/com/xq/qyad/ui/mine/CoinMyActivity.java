/*
 * Shows the coin records by giving the shared record list type 2 and its title.
 */
package com.xq.qyad.ui.mine;

/**
 * 我的金币：金币记录列表
 */
public class CoinMyActivity extends RecordListActivity {

    @Override
    protected int getRecordType() {
        return 2;
    }

    @Override
    protected String getRecordTitle() {
        return "我的金币";
    }
}
