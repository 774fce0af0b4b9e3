/*
 * Screen that shows the store search history and, when a result list arrives, switches the same
 * RecyclerView to the search results. The search and history adapters are created once per
 * fragment. A merge adapter that puts a section header above the history list is rebuilt each time
 * the view is created. Two EventBus handlers on the main thread choose what the list shows: a
 * history event attaches the merge adapter and a search event attaches the search adapter, each
 * after updating that adapter's data. The history fetch runs only on the first onResume of each
 * instance.
 */
package jp.co.ralnotra.android.view.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.store.StoreSearchHistoryListEvent;
import jp.co.ralnotra.android.event.store.StoreSearchListEvent;
import jp.co.ralnotra.android.job.StoreJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.common.DividerItemDecoration;

import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchFragment extends BaseFragment {

    public static final String TAG = StoreSearchFragment.class.getSimpleName();

    private static final int GRID_COUNT = 1;

    @BindView(R.id.store_search_recycler_view)
    RecyclerView recyclerView;

    private StoreSearchAdapter storeSearchAdapter;

    private RecyclerViewMergeAdapter recyclerViewMergeAdapter;

    private StoreSearchHistoryAdapter storeSearchHistoryAdapter;

    /**
     * Set true only in the constructor and cleared on the first onResume, so returning to this
     * fragment does not fetch the history again.
     */
    private boolean isInit;

    private Unbinder unbinder;

    /**
     * The search and history adapters belong to the fragment, not to its view, so their data outlives onDestroyView.
     */
    public StoreSearchFragment() {
        storeSearchAdapter = new StoreSearchAdapter(TAG);
        recyclerViewMergeAdapter = new RecyclerViewMergeAdapter();
        storeSearchHistoryAdapter = new StoreSearchHistoryAdapter(TAG);
        isInit = true;
    }

    public static StoreSearchFragment newInstance() {
        Bundle args = new Bundle();
        StoreSearchFragment fragment = new StoreSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_store_search, container, false);
        // The Unbinder is kept so onDestroyView can clear recyclerView.
        unbinder = ButterKnife.bind(this, view);

        // The header is inflated without a parent, so it gets no layout params from XML. They are
        // set explicitly to full width and 52 dp high.
        View header = inflater.inflate(R.layout.view_list_section_header, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) MyApplication.getContext().dpToPx(52)));
        ((TextView) header.findViewById(R.id.list_section_header_title)).setText("検索履歴");

        // A fresh merge adapter per view keeps the header from being added twice when the view is
        // recreated. The history adapter and its data are reused.
        recyclerViewMergeAdapter = new RecyclerViewMergeAdapter();
        recyclerViewMergeAdapter.addView(header);
        recyclerViewMergeAdapter.addAdapter(storeSearchHistoryAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerViewMergeAdapter);
        // The decoration is added to the newly inflated RecyclerView each time the view is
        // created.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), null, true, true));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() throws IllegalStateException when the bindings were already cleared, and that
        // case is swallowed here.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // bindings already cleared
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isInit) {
            StoreJob.getStoreSearchHistory(StoreSearchFragment.TAG);
            isInit = false;
        }

        // Both analytics events are logged on every resume, not only the first.
        ContentsManager.logEvent("Store Search - History Viewed",null);
        new FirebaseEvent(FirebaseEvent.ContentType.screen_store_search, "shown").logEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchHistoryListEvent(StoreSearchHistoryListEvent event) {
        // Attaching the merge adapter again switches the list back from search results to history.
        recyclerView.setAdapter(recyclerViewMergeAdapter);
        storeSearchHistoryAdapter.setStoreSearchHistoryList(event.getStoreSearchHistoryList());
        storeSearchHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSearchListEvent(StoreSearchListEvent event) {
        // Whichever of the two events arrived last decides which adapter the list shows.
        recyclerView.setAdapter(storeSearchAdapter);
        storeSearchAdapter.setStoreList(event.getStoreList());
        storeSearchAdapter.notifyDataSetChanged();
    }
}
