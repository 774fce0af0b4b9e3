/*
 * Shows a one-column list of open-source licenses and opens a chosen license's page in a web view.
 * onCreateView binds the views, attaches an adapter to the RecyclerView and starts a load job
 * tagged with TAG. The loaded list comes back later as an OpenSourceLicenseListEvent on the main
 * thread and replaces the adapter's data. An OpenSourceLicenseEvent carries one license, whose
 * name and URL are passed as extras to WebViewActivity. The adapter must exist before any list
 * event arrives, because reloadList uses it directly.
 */
package jp.co.ralnotra.android.view.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.information.OpenSourceLicenseEvent;
import jp.co.ralnotra.android.event.information.OpenSourceLicenseListEvent;
import jp.co.ralnotra.android.job.OpenSourceLicenseJob;
import jp.co.ralnotra.android.model.OpenSourceLicense;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.IntentSecurityHelper;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.webview.WebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenSourceLicenseFragment extends BaseFragment {

	private static final String TAG = "OpenSourceLicenseFragment";

	/**
	 * A staggered grid with one vertical column lays the items out as a plain vertical list.
	 */
	private static final int GRID_COUNT = 1;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	private OpenSourceLicenseAdapter openSourceLicenseAdapter;
	private Unbinder unbinder;

	/**
	 * インスタンス生成
	 *
	 * @return OpenSourceLicenseFragment
	 */
	public static OpenSourceLicenseFragment newInstance() {
		return new OpenSourceLicenseFragment();
	}

	/**
	 * Swaps in the whole new list and redraws every row, because the adapter is not told which
	 * rows changed. The adapter is created in onCreateView, so this must not run before the view
	 * exists.
	 */
	private void reloadList(List<OpenSourceLicense> openSourceLicenseList) {
		openSourceLicenseAdapter.setOpenSourceLicenseList(openSourceLicenseList);
		openSourceLicenseAdapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_open_source_lisence, container, false);
		// Binding must come before recyclerView is used below, because ButterKnife is what fills
		// that field.
		unbinder = ButterKnife.bind(this, rootView);

		openSourceLicenseAdapter = new OpenSourceLicenseAdapter(TAG);
		openSourceLicenseAdapter.setContext(getActivity());
		StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(GRID_COUNT, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(openSourceLicenseAdapter);
        recyclerView.setNestedScrollingEnabled(false);

		// The load starts only after the adapter is attached, because onOpenSourceLicenseListEvent
		// writes straight into it.
		OpenSourceLicenseJob.getOpenSourceLicense(TAG, getActivity().getApplicationContext());

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// An IllegalStateException from unbinding, such as bindings that were already cleared, is
		// ignored so view teardown still completes.
		try {
			if (unbinder != null) {
				unbinder.unbind();
			}
		} catch (IllegalStateException ignore) {

		}
	}

	/**
	 * Runs on the main thread because it starts an activity. WEB_APP_FROM carries this screen's
	 * content-type value, and the title and URL extras come from the license in the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenSourceLicenseEvent(final OpenSourceLicenseEvent openSourceLicenseEvent) {
		OpenSourceLicense openSourceLicense = openSourceLicenseEvent.getOpenSourceLicense();
		Intent intent = IntentSecurityHelper.INSTANCE.createSafeIntent(getActivity(), WebViewActivity.class);
		intent.putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_open_source_license_detail.getValue());
		intent.putExtra("WEB_APP_TITLE", openSourceLicense.getLicenseName());
		intent.putExtra("webAppUrl", openSourceLicense.getLicenseUrl());
		startActivity(intent);
	}

	/**
	 * Main-thread delivery is required because reloadList changes the adapter behind a visible
	 * RecyclerView.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenSourceLicenseListEvent(final OpenSourceLicenseListEvent openSourceLicenseListEvent) {
		reloadList(openSourceLicenseListEvent.getOpenSourceLicenseList());
	}
}
