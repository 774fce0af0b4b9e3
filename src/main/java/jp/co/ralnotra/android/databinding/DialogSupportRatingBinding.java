/*
 * Inflates or wraps the support rating dialog layout and exposes its root LinearLayout plus two
 * LinearLayout children, support_rating_google_play and support_rating_inquiries. The inflate
 * overloads end in bind, which checks the children one after another and throws on the first one
 * absent, so a returned binding never holds a null view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/dialog_support_rating.xml.
 */
public final class DialogSupportRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout supportRatingGooglePlay;

    @NonNull
    public final LinearLayout supportRatingInquiries;

    @NonNull
    public static DialogSupportRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root by hand, so bind gets the
        // layout root itself; a true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_support_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogSupportRatingBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout supportRatingGooglePlay,
                                       @NonNull LinearLayout supportRatingInquiries) {
        this.rootView = rootView;
        this.supportRatingGooglePlay = supportRatingGooglePlay;
        this.supportRatingInquiries = supportRatingInquiries;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportRatingBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and stop at the first miss: if both children are absent,
        // the message names only support_rating_google_play.
        missingId: {
            LinearLayout supportRatingGooglePlay = ViewBindings.findChildViewById(rootView, R.id.support_rating_google_play);
            if (supportRatingGooglePlay == null) {
                id = R.id.support_rating_google_play;
                break missingId;
            }

            LinearLayout supportRatingInquiries = ViewBindings.findChildViewById(rootView, R.id.support_rating_inquiries);
            if (supportRatingInquiries == null) {
                id = R.id.support_rating_inquiries;
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogSupportRatingBinding((LinearLayout) rootView,
                    supportRatingGooglePlay, supportRatingInquiries);
        }
        // The numeric id is turned into its package:type/name resource name before building the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
