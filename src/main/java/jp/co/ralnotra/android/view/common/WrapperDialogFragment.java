/*
 * A DialogFragment that builds no dialog itself. On creation and on dismissal it looks for a
 * callback owner: the target fragment, else the parent fragment, else the hosting activity. It
 * then forwards the call to that owner. A fragment that lacks the interface falls through to the
 * activity. Creation requires some owner to implement the listener, while the dismissal notice is
 * optional.
 */
package jp.co.ralnotra.android.view.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hands dialog creation and dismissal to the target or parent fragment or the hosting activity,
 * which implement the listener interfaces below.
 */
public class WrapperDialogFragment extends DialogFragment {
    public static class DialogFragmentTags {
        public static final String CheckIn = "Dialog_CheckIn";
        public static final String CheckInTerms = "Dialog_CheckInTerms";
        public static final String InstantWin = "Dialog_InstantWin";
        public static final String Loading = "Dialog_Loading";
        public static final String Location = "Dialog_Location";
        public static final String NotLogin = "Dialog_NotLogin";
    }

    /**
     * Setting the calling fragment as target makes it the owner ahead of any parent fragment;
     * request code 0 is not read in this class.
     */
    public static WrapperDialogFragment newInstance(Fragment fragment) {
        WrapperDialogFragment dialog = new WrapperDialogFragment();
        dialog.setTargetFragment(fragment, 0);
        return dialog;
    }

    /**
     * No target is set, so callbacks go to the parent fragment if it implements them, else to the
     * activity.
     */
    public static WrapperDialogFragment newInstance(Activity activity) {
        return new WrapperDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Fragment f = getTargetFragment();
        if (f == null) f = getParentFragment();
        FragmentActivity a = getActivity();
        OnCreateDialogListener l;
        // The target or parent fragment takes precedence over the activity; if neither implements the
        // listener, creation fails with IllegalArgumentException.
        if (f != null && f instanceof OnCreateDialogListener) {
            l = (OnCreateDialogListener)f;
        } else if (a != null && a instanceof OnCreateDialogListener) {
            l = (OnCreateDialogListener)a;
        } else {
            throw new IllegalArgumentException("Not Impliment OnCreateDialogListener...");
        }

        // The owner receives this fragment, for example to choose a dialog by getTag(), and must
        // return a non-null Dialog.
        return l.onCreateDialog(this, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Fragment f = getTargetFragment();
        if (f == null) f = getParentFragment();
        FragmentActivity a = getActivity();
        // Same lookup as creation, but an owner without the listener is skipped without error.
        if (f != null && f instanceof OnDismissDialogListener) {
            ((OnDismissDialogListener)f).onDismissDialog(dialog);
        } else if (a != null && a instanceof OnDismissDialogListener) {
            ((OnDismissDialogListener)a).onDismissDialog(dialog);
        }

        // Runs after the callback so DialogFragment still performs its own dismissal handling.
        super.onDismiss(dialog);
    }

    public interface OnCreateDialogListener {
        Dialog onCreateDialog(WrapperDialogFragment dialog, Bundle savedInstanceState);
    }

    public interface OnDismissDialogListener {
        void onDismissDialog(DialogInterface dialog);
    }
}
