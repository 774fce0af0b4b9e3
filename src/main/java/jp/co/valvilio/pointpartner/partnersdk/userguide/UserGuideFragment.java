/*
 * Builds one guide page from its page index alone: newInstance stores the index in the arguments,
 * onCreateView compares it with UserGuidePagerAdapter.PAGE_COUNT to choose the text and which
 * buttons show, and each click goes to the hosting activity. That activity must implement
 * OnButtonClickListener.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * One page of the user guide. The first page's button moves on (1); the last page asks the member
 * to agree (2) or not (3). The hosting activity is told which button was pressed.
 */
public class UserGuideFragment extends Fragment {

    public interface OnButtonClickListener {
        void onButtonClicked(int button_pressed);
    }

    private static final String ARG_PAGE = "page";

    /**
     * The index travels in the arguments bundle, so a fragment the system recreates still knows
     * its page.
     */
    static UserGuideFragment newInstance(int page) {
        UserGuideFragment fragment = new UserGuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_user_guide, container, false);
        // With PAGE_COUNT 2, index 1 is the last page and index 0 the introduction; any other
        // index gets the introduction's texts.
        boolean lastPage = requireArguments().getInt(ARG_PAGE) == UserGuidePagerAdapter.PAGE_COUNT - 1;
        ((TextView) view.findViewById(R.id.rpcsdk_user_guide_text)).setText(
                lastPage ? R.string.rpcsdk_user_guide_agreement : R.string.rpcsdk_user_guide_intro);

        TextView primary = view.findViewById(R.id.rpcsdk_user_guide_button_primary);
        TextView secondary = view.findViewById(R.id.rpcsdk_user_guide_button_secondary);
        primary.setText(lastPage ? R.string.rpcsdk_user_guide_agree : R.string.rpcsdk_user_guide_next);
        primary.setOnClickListener(v -> listener().onButtonClicked(lastPage ? 2 : 1));
        // The secondary listener is set even when the button is gone, but a gone view takes no
        // clicks, so 3 is sent only from the last page.
        secondary.setVisibility(lastPage ? View.VISIBLE : View.GONE);
        secondary.setOnClickListener(v -> listener().onButtonClicked(3));
        return view;
    }

    /**
     * The activity is looked up at each click rather than held. requireActivity throws when the
     * fragment is detached, and the cast fails if the activity does not implement the listener.
     */
    private OnButtonClickListener listener() {
        return (OnButtonClickListener) requireActivity();
    }
}
