/*
 * Fetches one kind of record list from the server and shows it in a RecyclerView, with an empty
 * view when nothing comes back. Subclasses only supply the type sent in the request and the screen
 * title. onCreate wires the views and then makes a single request. The records list is the
 * adapter's only data: each reply replaces its contents and the adapter is told to redraw.
 */
package com.xq.qyad.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.net.ApiService;
import app.core.base.net.HttpClient;
import app.data.Logger;

import com.xq.qyad.bean.BaseResultBean;
import com.xq.qyad.bean.home.CRecordBean;
import com.xq.qyad.bean.home.MRecordList;
import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录列表：提现、金币、提现券三种记录共用，子类给出类型和标题
 */
public abstract class RecordListActivity extends BaseActivity {

    private static final String TAG = "RecordListActivity";

    /**
     * Owned by the activity and read by the adapter; it is cleared before a reply's items are
     * added, so a reply never duplicates items.
     */
    private final List<MRecordList.Item> records = new ArrayList<>();
    private RecordAdapter adapter;
    private TextView empty;

    /** 记录类型 1：提现 2：金币 3：提现券 */
    protected abstract int getRecordType();

    protected abstract String getRecordTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ((TextView) findViewById(R.id.record_title)).setText(getRecordTitle());
        findViewById(R.id.record_back).setOnClickListener(v -> finish());
        empty = findViewById(R.id.record_empty);
        RecyclerView list = findViewById(R.id.record_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        list.setAdapter(adapter);
        // Called last, after the adapter and the empty view exist, because the callback uses both.
        loadRecords();
    }

    private void loadRecords() {
        ApiService apiService = HttpClient.getInstance().create(ApiService.class);
        HttpClient.getInstance().request(apiService.getRecords(getRequestBody(new CRecordBean(getRecordType()))), new ResultCallback<BaseResultBean<MRecordList>>() {
            @Override
            public void onSuccess(BaseResultBean<MRecordList> base) {
                // Cleared before the success check, so a failure reply also empties the list and
                // shows the empty view.
                records.clear();
                if (base.doesSuccess() && base.getData() != null && base.getData().getList() != null) {
                    Logger.log(TAG, "getRecords 成功");
                    records.addAll(base.getData().getList());
                } else {
                    Logger.log(TAG, "getRecords 失败");
                }
                adapter.notifyDataSetChanged();
                empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a network error the list stays as it was; when nothing has been loaded yet,
                // the empty view appears.
                empty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Holds the three text views of one row, so binding does not search the row layout each time.
     */
    private static class RecordHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView amount;

        RecordHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.record_item_title);
            time = itemView.findViewById(R.id.record_item_time);
            amount = itemView.findViewById(R.id.record_item_amount);
        }
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            // Positions are bounded by getItemCount, which returns the size of this same list, so
            // they index within it.
            MRecordList.Item item = records.get(position);
            holder.title.setText(item.getTitle());
            holder.time.setText(item.getTime());
            holder.amount.setText(item.getAmount());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
