/*
 * Inflates the result page and sends its two buttons to the hosting activity, which must implement
 * both ResultListener and ErrorActionListener; the fragment keeps no state of its own.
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
 * The result page: the member's phone is authenticated; the member goes on, or reads the help page.
 */
public class AuthOptionsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_sms_auth_result_fragment, container, false);
        // The activity is cast when the button is clicked, not when the view is made, so an
        // activity lacking an interface fails with a ClassCastException only when that button is
        // pressed.
        view.findViewById(R.id.sms_auth_btn_done).setOnClickListener(v -> ((ResultListener) requireActivity()).onSkipRequested());
        view.findViewById(R.id.sms_auth_btn_result_help).setOnClickListener(v -> ((ErrorActionListener) requireActivity()).openHelpPage());
        return view;
    }
}
