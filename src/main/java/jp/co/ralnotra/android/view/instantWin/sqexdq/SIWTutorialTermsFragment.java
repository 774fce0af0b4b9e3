/*
 * Shows the terms text for an instant-win tutorial and records the user's agreement. The page
 * index and terms string travel in the fragment arguments through createBundle and
 * restoreLocalValues, and updateViews puts the string into the text view. Tapping agree logs a
 * "terms-OK" event and marks the terms as shown in preferences for the event's key, prefix and
 * consumer id. It then posts a control event asking to change to the top screen.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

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

public class SIWTutorialTermsFragment extends SIWBaseFragment {
    class BundleKeys {
        static final String index = "SIWTutorialTermsFragment.index";
        static final String termsString = "SIWTutorialTermsFragment.termsString";
    }

    public static SIWTutorialTermsFragment newInstance(InstantWinEvent event, @LayoutRes int layoutID,
                                          int index, String termsString) {
        SIWTutorialTermsFragment fragment = new SIWTutorialTermsFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutID, index, termsString);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Blocked so arguments can't be built without the index and terms string; callers use the
     * five-argument overload.
     */
    @Override
    protected final Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutID) {
        throw new UnsupportedOperationException();
    }

    protected Bundle createBundle(Bundle bundle, InstantWinEvent event, @LayoutRes int layoutID, int index, String termsString) {
        bundle.putInt(BundleKeys.index, index);
        bundle.putString(BundleKeys.termsString, termsString);
        return super.createBundle(bundle, event, layoutID);
    }

    @Override
    protected void restoreLocalValues(Bundle bundle) {
        super.restoreLocalValues(bundle);
        index = bundle.getInt(BundleKeys.index);
        // Null when the key is absent; setText then leaves the text view empty.
        termsString = bundle.getString(BundleKeys.termsString);
    }

    @BindView(R.id.termsText)
    TextView termsText;

    @BindView(R.id.agreeButton)
    ImageButton agreeButton;

    private int index;
    private String termsString;

    @OnClick(R.id.agreeButton)
    void onClickAgreeButton(View view) {
        logEvent("terms-OK", null);

        // Written before the event is posted, so the preference is already set when the
        // change-to-top request goes out.
        ContentsManager.Preference.setInstantWinTermsShown(event.getPreferencesKey(), event.getPrefix(), event.getConsumerId());
        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.changeTop, event));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        McdClickGuard.guard(agreeButton);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        termsText.setText(termsString);
    }
}
