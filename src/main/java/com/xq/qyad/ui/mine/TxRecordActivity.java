/*
 * Shows the withdrawal records by giving the shared record list type 1 and its title.
 */
package com.xq.qyad.ui.mine;

/**
 * 提现记录：提现记录列表
 */
public class TxRecordActivity extends RecordListActivity {

    @Override
    protected int getRecordType() {
        return 1;
    }

    @Override
    protected String getRecordTitle() {
        return "提现记录";
    }
}
