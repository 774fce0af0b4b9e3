/*
 * Shows the tutorial's last page with the terms text and an agree button. newInstance puts the
 * page index and terms text into the arguments through the five-argument createBundle,
 * restoreLocalValues reads them back, and updateViews puts the text on screen. Agreeing logs
 * "terms-OK", records in preferences that the terms were shown for this event's key, prefix and
 * consumer id, and posts a changeTop control event for the same instant-win event.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The Monst instant win tutorial terms fragment.
 */
public class MIWTutorialTermsFragment extends MIWBaseFragment {

    @BindView(R.id.termsText)
    TextView termsText;
    @BindView(R.id.agreeButton)
    ImageButton agreeButton;

    private int index;
    private String termsString;

    class BundleKeys {
        static final String index = "MIWTutorialTermsFragment.index";
        static final String termsString = "MIWTutorialTermsFragment.termsString";
    }

    @Override
    protected void restoreLocalValues(final Bundle bundle) {
        super.restoreLocalValues(bundle);

        index = bundle.getInt(BundleKeys.index);
        // Returns null when the key is missing, leaving the text view empty.
        termsString = bundle.getString(BundleKeys.termsString);
    }

    public static MIWTutorialTermsFragment newInstance(final InstantWinEvent event,
                                                       @LayoutRes final int layoutId,
                                                       final int index, final String terms) {
        MIWTutorialTermsFragment f = new MIWTutorialTermsFragment();
        f.setArguments(f.createBundle(new Bundle(), event, layoutId, index, terms));
        return f;
    }

    protected Bundle createBundle(final Bundle bundle, final InstantWinEvent event,
                                  @LayoutRes final int layoutId, final int index, final String terms) {
        bundle.putInt(BundleKeys.index, index);
        bundle.putString(BundleKeys.termsString, terms);
        return super.createBundle(bundle, event, layoutId);
    }

    @Override
    protected final Bundle createBundle(final Bundle bundle, final InstantWinEvent event,
                                  @LayoutRes final int layoutId) {
        throw new UnsupportedOperationException();
    }

    protected void updateViews() {
        super.updateViews();
        termsText.setText(termsString);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(agreeButton);
    }

    /**
     * Handle click agree button.
     *
     * @param v the view
     */
    @OnClick(R.id.agreeButton)
    void onClickAgreeButton(View v) {
        // Logs and saves the shown flag before posting changeTop, so the flag is already stored
        // before the control event goes out.
        logEvent("terms-OK", null);
        ContentsManager.Preference.setInstantWinTermsShown(
                event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }
}
