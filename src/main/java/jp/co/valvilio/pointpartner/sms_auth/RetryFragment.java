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
 * The page shown while the device has no network: the member starts again once it is back.
 */
public class RetryFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_sms_auth_retry_fragment, container, false);
        view.findViewById(R.id.sms_auth_btn_reconnect).setOnClickListener(v -> ((ErrorActionListener) requireActivity()).onResendRequested());
        return view;
    }
}
