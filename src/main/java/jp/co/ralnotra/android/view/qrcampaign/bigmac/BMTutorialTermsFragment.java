/*
 * Shows the campaign terms with an agree button. newInstance stores the text in the arguments,
 * onCreate copies it to a field, and onViewCreated binds the views, guards the button and sets the
 * text. Tapping agree logs an event and posts goNickname on the default EventBus. The text comes
 * from the pager adapter, which builds this fragment for its last page.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;

import org.greenrobot.eventbus.EventBus;

public class BMTutorialTermsFragment extends BMBaseFragment {

    @BindView(R.id.label_terms)
    TextView labelTerms;
    @BindView(R.id.btn_agree)
    ImageButton btnAgree;

    private String termsString;

    private Unbinder unbinder;

    //region ========== Constructor ==========
    public BMTutorialTermsFragment() {

    }

    /**
     * Arguments are always set here, so onCreate reads them without a null check.
     */
    public static BMTutorialTermsFragment newInstance(String terms) {
        Bundle bundle = new Bundle();
        bundle.putString("termsString", terms);

        BMTutorialTermsFragment fragment = new BMTutorialTermsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    // endregion

    //region ========== Basic Implementation ==========

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the image page, the text stays in the arguments, so a recreated fragment reads it
        // again here.
        this.termsString = getArguments().getString("termsString");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Logs the terms display event once for each view creation.
        ContentsManager.logEvent("BIGMac50th-terms-Display",null);

        final View v = inflater.inflate(R.layout.fragment_bm_tutorial_terms, container, false);


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }catch (IllegalStateException e){

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding also attaches the debounced click listener that calls onClickAgreeButton.
        unbinder = ButterKnife.bind(this, view);

        // The guard is applied after binding because btnAgree is null until then.
        McdClickGuard.guard(btnAgree);
        this.labelTerms.setText(termsString);
    }
    // endregion

    //region ========== ButterKnight ==========
    @OnClick(R.id.btn_agree)
    void onClickAgreeButton() {
        ContentsManager.logEvent("BIGMac50th-terms-OK",null);
        // The event is logged first, then goNickname is posted, and whatever subscribes to
        // BigMacClickEvent decides what happens next.
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goNickname));
    }
    //endregion

}
