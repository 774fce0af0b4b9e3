package jp.co.ralnotra.android.view.store;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryEvent;
import jp.co.ralnotra.android.overflow.view.store.SearchHistoryAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * The store search's history: SearchHistoryAdapter's rows, one a saved search text. A tapped text is posted, under
 * the screen's tag, as a StoreSearchHistoryEvent, which puts it back in the search.
 */
public class StoreSearchHistoryAdapter extends SearchHistoryAdapter {

    public StoreSearchHistoryAdapter(final String tag) {
        super(new ArrayList<String>());
        setOnItemClickListener((adapter, view, position) -> {
            StoreSearchHistoryEvent event = new StoreSearchHistoryEvent();
            event.setTag(tag);
            // The tapped row's own text: in StoreSearchFragment's list a header row comes first, which position counts.
            event.setText(((TextView) view.findViewById(R.id.tvStoreSearchHistoryName)).getText().toString());
            EventBus.getDefault().post(event);
        });
    }

    public void setStoreSearchHistoryList(List<String> storeSearchHistoryList) {
        setNewData(storeSearchHistoryList);
    }
}
