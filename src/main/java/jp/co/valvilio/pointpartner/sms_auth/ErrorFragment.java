/*
 * Inflates the error page and sends its three buttons to the hosting activity. Retry and help go
 * to ErrorActionListener, and skip goes to ResultListener, the same handler as the result page's
 * done button, so the activity must implement both.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * The error page: the member's phone could not be authenticated. The member starts again, leaves, or
 * reads the help page.
 */
public class ErrorFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_sms_auth_error_fragment, container, false);
        // Each click casts requireActivity() afresh, so the current activity receives it after a
        // recreation; a click while detached throws.
        view.findViewById(R.id.sms_auth_btn_retry).setOnClickListener(v -> ((ErrorActionListener) requireActivity()).onResendRequested());
        view.findViewById(R.id.sms_auth_btn_skip).setOnClickListener(v -> ((ResultListener) requireActivity()).onSkipRequested());
        view.findViewById(R.id.sms_auth_btn_help).setOnClickListener(v -> ((ErrorActionListener) requireActivity()).openHelpPage());
        return view;
    }
}
