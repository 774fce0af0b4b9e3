/*
 * Shows a title image, sub copy, total point and star rank from preferences, and plays the
 * inherited animation with share and rank-up flags. The flags and the bitmap come in through
 * newInstance arguments and move into fields in onCreate. They survive recreation via
 * onSaveInstanceState and feed dataSet and startAnimation once the view exists. The back key and
 * the back button both stop the animation and post a goBackTop click event.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMPostInfo;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;

import org.greenrobot.eventbus.EventBus;

public class BMPostFragment extends BMAnimationBaseFragment {

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    private boolean isShare;
    private boolean isRankup;
    private Bitmap titleBitmap;

    /**
     * Fills the inherited title, sub copy, point and star views; the sub copy and point always
     * come from preferences, not from the arguments.
     */
    private void dataSet(Bitmap bitmap) {

        imageTitle.setImageBitmap(bitmap);
        labelSubCopy.setText(ContentsManager.Preference.getBigMacTitleSubCopy());
        labelPoint.setText(ContentsManager.Preference.getBigMacTotalPoint());
        imageStar.setImageResource(getStarResourceId());
    }

    public static BMPostFragment newInstance(BMPostInfo info) {

        BMPostFragment fragment = new BMPostFragment();
        Bundle args = new Bundle();
        // A null info gives false for both flags and no bitmap.
        args.putBoolean("isShare", info != null ? info.isShare() : false);
        args.putBoolean("isRankup", info != null ? info.isRankup() : false);
        args.putParcelable("titleBitmap", info != null ? info.getTitleImage() : null);
        fragment.setArguments(args);
        return fragment;
    }

    public Bitmap getTitleBitmap() {
        return titleBitmap;
    }

    public boolean isRankup() {
        return isRankup;
    }

    public boolean isShare() {
        return isShare;
    }

    @Override
    public boolean onBackKey() {
        onClickBackButton();
        return true;
    }

    @OnClick(R.id.btn_back)
    void onClickBackButton() {

        stopAnimation();
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // The arguments are moved into fields and then removed, so a recreated instance reads the
        // fields back from its saved state instead.
        if (savedInstanceState != null) {
            // Saved state wins over arguments, so a recreated instance restores whatever the
            // fields held when it was saved, including values set through the setters.
            this.isShare = savedInstanceState.getBoolean("isShare", false);
            this.isRankup = savedInstanceState.getBoolean("isRankup", false);
            this.titleBitmap = savedInstanceState.getParcelable("titleBitmap");
        } else if (arguments != null) {
            this.isShare = arguments.getBoolean("isShare", false);
            this.isRankup = arguments.getBoolean("isRankup", false);
            this.titleBitmap = arguments.getParcelable("titleBitmap");
            arguments.remove("isShare");
            arguments.remove("isRankup");
            arguments.remove("titleBitmap");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bm_post, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isShare", this.isShare);
        outState.putBoolean("isRankup", this.isRankup);
        outState.putParcelable("titleBitmap", this.titleBitmap);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        McdClickGuard.guard(this.btnBack);
        // dataSet runs here and again inside the startAnimation override, so the views are filled
        // twice with the same bitmap.
        this.dataSet(titleBitmap);
        this.startAnimation(this.isShare, this.isRankup, this.titleBitmap);
    }

    /**
     * The setters only change fields. A value set before onCreate is replaced by the arguments or
     * saved state. One set after onViewCreated shows only on the next startAnimation call or after
     * recreation.
     */
    public void setRankup(boolean rankup) {
        isRankup = rankup;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setTitleBitmap(Bitmap titleBitmap) {
        this.titleBitmap = titleBitmap;
    }

    @Override
    public void startAnimation(boolean isShared, boolean isRankUp, Bitmap id) {

        dataSet(id);
        super.startAnimation(isShared, isRankUp, id);
    }
}
