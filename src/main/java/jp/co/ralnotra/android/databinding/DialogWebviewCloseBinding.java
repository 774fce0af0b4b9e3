/*
 * Inflates or wraps the dialog_webview_close layout and gives typed access to its root
 * LinearLayout, a horizontal divider view and three TextViews for content, cancel and confirm.
 * Each inflate overload ends in bind, which fetches the four children in a fixed order and throws
 * on the first one missing. The root is only reachable through getRoot, while the four children
 * are public final fields.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

/**
 * A view binding class for the layout/dialog_webview_close.xml.
 */
public final class DialogWebviewCloseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineHor;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public static DialogWebviewCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller decides where the dialog
        // content goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewCloseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflation itself never attaches; the root is added afterwards only when asked, which
        // keeps bind working on the layout root rather than on the parent. A null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.dialog_webview_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private DialogWebviewCloseBinding(@NonNull LinearLayout rootView, @NonNull View lineHor,
                                      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                      @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.lineHor = lineHor;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebviewCloseBinding bind(@NonNull View rootView) {
        int id;
        // Each miss stores its id and leaves the block, so only the first absent view in the order
        // lineHor, tvCancel, tvConfirm, tvContent is reported.
        missingId: {
            // lineHor is typed as a plain View, so any widget with that id is accepted without a
            // cast check.
            View lineHor = ViewBindings.findChildViewById(rootView, R.id.lineHor);
            if (lineHor == null) {
                id = R.id.lineHor;
                break missingId;
            }

            TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
            if (tvCancel == null) {
                id = R.id.tvCancel;
                break missingId;
            }

            TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
            if (tvConfirm == null) {
                id = R.id.tvConfirm;
                break missingId;
            }

            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new DialogWebviewCloseBinding((LinearLayout) rootView, lineHor, tvCancel,
                    tvConfirm, tvContent);
        }
        // Converts the stored numeric id into its resource name so the exception text identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
