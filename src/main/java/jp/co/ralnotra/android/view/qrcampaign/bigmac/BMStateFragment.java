/*
 * Lets the user choose a prefecture from a spinner and saves it before moving on to store
 * selection. onViewCreated binds the views and asks the job for the prefecture list. The list
 * arrives as a BigMacPrefListEvent, and reloadList installs the adapter, restores the saved
 * prefecture or a fixed default, and selects it. Spinner selections update selectPref by matching
 * the shown name. The entry button stores selectPref and posts goStore, while the back button and
 * the back key post goBack.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMPref;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacPrefListEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 都道府県選択
 */
public class BMStateFragment extends BMBaseFragment {

    /**
     * Passed to getPrefList along with the request.
     */
    private static String TAG = BMStateFragment.class.getSimpleName();

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.spinner_state)
    Spinner spinnerState;

    @BindView(R.id.btn_state_entry)
    ImageButton btnStateEntry;


    //選択された県情報
    private BMPref selectPref;
    private List<BMPref> prefList;
    private BMStateAdapter adapter;

    private Unbinder unbinder;

    /**
     * コンストラクタ
     */
    public static BMStateFragment newInstance() {
        BMStateFragment fragment = new BMStateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Logs a display event each time the view is created.
        ContentsManager.logEvent("BIGMac50th-prefecture-Display", null);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bm_state, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the click guard and the spinner listener touch the bound
        // views.
        unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(btnBack, btnStateEntry);
        BigMacJob.getPrefList(TAG, ContentsManager.getApplicationContext());

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches by the displayed name, so the row layout from getView must contain
                // label_pref_name; if no name matches, selectPref keeps its previous value.
                TextView text = view.findViewById(R.id.label_pref_name);
                String selectName = text.getText().toString();

                // reloadList stores prefList before it sets the adapter, so the list is already
                // filled when the selection made by setSelection is reported.
                for (BMPref pref : prefList) {
                    if (pref.getName().equals(selectName)) {
                        selectPref = pref;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding an already cleared binding throws IllegalStateException, which is caught and
        // ignored here.
        try {
            if (unbinder != null)
                unbinder.unbind();
        }
        catch (IllegalStateException ex) {

        }
    }

    /**
     * Back
     */
    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBack));
    }

    /**
     * 選択決定
     */
    @OnClick(R.id.btn_state_entry)
    void onClickStateEntryButton() {
        // Does nothing until reloadList or a spinner selection has set a prefecture.
        if (selectPref == null) {
            return;
        }
        //アプリ設定保存
        ContentsManager.Preference.setBigMacState(selectPref);
        // Saves selectPref as it is at the moment of the press, once it has been set. It is set only by reloadList
        // and spinner selections.
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goStore));
    }

    /**
     * 県リスト受信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacPrefListEvent(BigMacPrefListEvent event) {

        reloadList(event.getPrefList());
    }

    /**
     * 県リストリロード
     */
    private void reloadList(List<BMPref> prefList) {
        // Stored before the adapter is set so the spinner listener can search it.
        this.prefList = prefList;

        adapter = new BMStateAdapter(getContext(), R.layout.content_bm_state, R.layout.view_bm_spinner_item, prefList);
        spinnerState.setAdapter(adapter);

        // The saved prefecture takes priority; when none is saved, a fixed default code and name
        // are used.
        selectPref = ContentsManager.Preference.getBigMacState();

        if (selectPref == null) {
            selectPref = new BMPref("13", "東京都");
        }
        // getPosition falls back to 0 when the code is not in the list, so the first prefecture is
        // selected in that case.
        spinnerState.setSelection(adapter.getPosition(selectPref.getCode()));
    }


    /**
     * Back
     */
    @Override
    public boolean onBackKey() {
        // Behaves like the back button; returning true reports the key as handled.
        onClickBackButton();
        return true;
    }
}
