/*
 * Shows the withdrawal-voucher records through the shared record list, with type 3.
 */
package com.xq.qyad.ui.mine;

/**
 * 我的提现券：提现券记录列表
 */
public class TxqMyActivity extends RecordListActivity {

    @Override
    protected int getRecordType() {
        return 3;
    }

    @Override
    protected String getRecordTitle() {
        return "我的提现券";
    }
}
