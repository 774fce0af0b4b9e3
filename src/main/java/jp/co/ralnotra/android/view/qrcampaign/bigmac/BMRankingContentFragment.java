/*
 * Shows one ranking page, selected by kind, from a BMRankingResult. onViewCreated sets the header,
 * the arrow buttons and the user's rank line, then reorders the list so the user's entry leads the
 * entries tied at the user's rank, and hands the list to a BMRankingAdapter. The back button and
 * the back key post an event on the default EventBus, while the arrows ask the listener for the
 * previous or next page. newInstance sets rankResult and the listener, or onCreate restores them,
 * and onViewCreated relies on rankResult being present.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMRankingRanklist;
import jp.co.ralnotra.android.model.bigmac.BMRankingResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;

import org.greenrobot.eventbus.EventBus;

public class BMRankingContentFragment extends BMBaseFragment {

    @BindView(R.id.label_totalization_datetime)
    TextView labelTotalizationDatetime;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.btn_ranking_left)
    ImageButton btnRankingLeft;

    @BindView(R.id.label_ranking_name)
    TextView labelRankingName;

    @BindView(R.id.btn_ranking_right)
    ImageButton btnRankingRight;

    @BindView(R.id.label_ranking)
    TextView labelRanking;

    @BindView(R.id.value_ranking)
    TextView valueRanking;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private BMRankingAdapter adapter;

    /**
     * Ranking page number. The values 1, 2 and 3 choose the header text and which arrows show; any
     * other value shows no arrows and an empty name.
     */
    private int kind;

    private BMRankingResult rankResult;

    /**
     * Receives the arrow clicks. It may stay null, and the arrow handlers then do nothing.
     */
    private OnRequestChangePageListener listener;

    public interface OnRequestChangePageListener{
        void onPrevPage();
        void onNextPage();
    }

    /**
     * kind and rankResult go into the arguments, so a fragment recreated by the system gets both
     * back; it takes its parent page as the listener again.
     */
    public static BMRankingContentFragment newInstance(int kind, BMRankingResult rankResult, OnRequestChangePageListener listener) {
         BMRankingContentFragment f = new BMRankingContentFragment();

        f.rankResult = rankResult;
        f.listener = listener;

        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putString("rankResult", new Gson().toJson(rankResult));
        f.setArguments(args);

        return f;
    }

    /**
     * Set in onViewCreated and used in onDestroyView to release this fragment's view bindings.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kind = getArguments().getInt("kind");
        // Only a fragment recreated by the system arrives here with a null rankResult; one built
        // by newInstance keeps the object it was given.
        if (rankResult == null) {
            rankResult = new Gson().fromJson(getArguments().getString("rankResult"), BMRankingResult.class);
        }
        if (listener == null && getParentFragment() instanceof OnRequestChangePageListener) {
            listener = (OnRequestChangePageListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bm_ranking_content, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping the result and the adapter lets them be collected. System.gc is only a hint to
        // the VM.
        this.rankResult = null;
        this.adapter = null;

        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws IllegalStateException when its bindings are already cleared; that
        // case is ignored.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {}
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(this.btnBack, this.btnRankingLeft, this.btnRankingRight);

        // Arrows hide at the ends of the 1 to 3 sequence: kind 1 has only the right arrow, kind 3
        // only the left, and kind 2 both.
        switch(kind) {
            case 1:
                labelRankingName.setText("全国");
                btnRankingLeft.setVisibility(View.INVISIBLE);
                btnRankingRight.setVisibility(View.VISIBLE);
                break;
            case 2:
                labelRankingName.setText(ContentsManager.Preference.getBigMacState().getName());
                btnRankingLeft.setVisibility(View.VISIBLE);
                btnRankingRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                labelRankingName.setText(ContentsManager.Preference.getBigMacStoreName());
                btnRankingLeft.setVisibility(View.VISIBLE);
                btnRankingRight.setVisibility(View.INVISIBLE);
                break;
            default:
                labelRankingName.setText("");
                btnRankingLeft.setVisibility(View.INVISIBLE);
                btnRankingRight.setVisibility(View.INVISIBLE);
                break;
        }

        // Hour and minute come from the default time zone and are not zero padded, so 14:05 prints
        // as 14時5分.
        if (rankResult.calculateddate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(rankResult.calculateddate);

            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            labelTotalizationDatetime.setText(String.format("%d時%d分時点のランキングです", hour, minute));
        } else {
            labelTotalizationDatetime.setText("");
        }

        labelRanking.setText(ContentsManager.Preference.getBigMacNickname() + "さんは現在");

        // A null or empty rank shows "--".
        if (rankResult.rank != null && !rankResult.rank.isEmpty()) {
            valueRanking.setText(rankResult.rank);
        }
        else {
            valueRanking.setText("--");
        }

        // Copied into an ArrayList so entries can be removed and inserted; the list from
        // Arrays.asList has a fixed size.
        ArrayList<BMRankingRanklist> rankingList = new ArrayList<>(Arrays.asList(rankResult.ranklist));

        // Find the first entry with the user's rank and the user's own entry
        int myRankIndex = -1;
        // Ranks are compared as strings, so a tie means identical rank text. The search stops at
        // the user's own entry, and -1 in either index means not found.
        int myMedalIndex = -1;
        for (int i = 0; i < rankingList.size(); i++) {
            BMRankingRanklist rank = rankingList.get(i);

            if (rank.rank.equals(rankResult.rank)) {

                if (myMedalIndex == -1) {
                    myMedalIndex = i;
                }

                if (rank.nickname.equals(ContentsManager.Preference.getBigMacNickname())) {
                    myRankIndex = i;
                    break;
                }

            }

        }

        // With no entry at the user's rank, the list is left as it is and myRankIndex stays -1, so
        // no row gets a marker.
        if (myMedalIndex > -1) {
            // The user ties a listed rank but has no entry. The last entry is dropped and a new
            // entry for the user is inserted at the first tied slot, so the length stays the same.
            // Ranks 1,2,3,3,5 with user rank 3 become 1,2,user,3,3.
            if (myRankIndex == -1) {
                rankingList.remove(rankingList.size() - 1);
                rankingList.add(myMedalIndex, new BMRankingRanklist(
                        ContentsManager.Preference.getBigMacNickname(),
                        rankResult.rank,
                        rankResult.totalpoint
                ));
                myRankIndex = myMedalIndex;
            }
            else if (myMedalIndex < myRankIndex) {
                BMRankingRanklist rank = rankingList.remove(myRankIndex);
                rankingList.add(myMedalIndex, rank);
                myRankIndex = myMedalIndex;
            }
            else {
                // The user already holds the first tied slot.
                myRankIndex = myMedalIndex;
            }
        }

        // The reordered array is written back into rankResult, so the adapter and rankResult share
        // the same array.
        rankResult.ranklist = new BMRankingRanklist[rankingList.size()];
        rankResult.ranklist = rankingList.toArray(rankResult.ranklist);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The last list entry becomes the adapter's footer, so dropping the last entry above also
        // changes what the footer shows.
        adapter = new BMRankingAdapter(rankResult.ranklist, rankResult.rank, myRankIndex, ContentsManager.Preference.getBigMacNickname(), rankResult.totalpoint, null);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onBackKey() {
        // The back key takes the same path as the on-screen back button.
        onClickBackButton();
        return true;
    }

    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackRankingTop));
    }

    @OnClick(R.id.btn_ranking_left)
    void onClickRankingLeftButton() {
        if(listener != null){
            listener.onPrevPage();
        }
    }

    @OnClick(R.id.btn_ranking_right)
    void onClickRankingRightButton() {
        if(listener != null){
            listener.onNextPage();
        }
    }
}
