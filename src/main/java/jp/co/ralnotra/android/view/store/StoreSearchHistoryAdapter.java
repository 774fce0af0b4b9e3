package jp.co.ralnotra.android.view.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the past store search texts; tapping one posts it (StoreSearchHistoryEvent) for the search
 * view to take over.
 */
public class StoreSearchHistoryAdapter extends RecyclerView.Adapter<StoreSearchHistoryAdapter.StoreSearchHistoryHolder> {

    private final String tag;

    private List<String> storeSearchHistoryList = new ArrayList<>();

    public StoreSearchHistoryAdapter(String tag) {
        this.tag = tag;
    }

    /** Does not notify the adapter; the caller calls notifyDataSetChanged afterwards. */
    public void setStoreSearchHistoryList(List<String> storeSearchHistoryList) {
        this.storeSearchHistoryList = storeSearchHistoryList;
    }

    @Override
    public int getItemCount() {
        return storeSearchHistoryList == null ? 0 : storeSearchHistoryList.size();
    }

    @Override
    public StoreSearchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreSearchHistoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_store_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreSearchHistoryHolder holder, int position) {
        final String text = storeSearchHistoryList.get(position);
        holder.text.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreSearchHistoryEvent event = new StoreSearchHistoryEvent();
                event.setTag(tag);
                event.setText(text);
                EventBus.getDefault().post(event);
            }
        });
    }

    static class StoreSearchHistoryHolder extends RecyclerView.ViewHolder {
        final TextView text;

        StoreSearchHistoryHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.store_search_history_text);
        }
    }
}
