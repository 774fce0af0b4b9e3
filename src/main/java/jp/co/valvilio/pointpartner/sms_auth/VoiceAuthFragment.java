package jp.co.valvilio.pointpartner.sms_auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.pointpartner.partnersdk.R;

/**
 * The voice step: the code read out in a voice call to the member's phone; the call may be made
 * again.
 */
public class VoiceAuthFragment extends Fragment {

    private EditText codeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_sms_auth_voice_fragment, container, false);
        codeView = view.findViewById(R.id.sms_auth_voice_code);
        view.findViewById(R.id.sms_auth_btn_voice_verify).setOnClickListener(v -> listener().sendSmsCode(codeView.getText().toString()));
        view.findViewById(R.id.sms_auth_btn_call_again).setOnClickListener(v -> listener().onResendCode());
        return view;
    }

    /** Shown afresh: the code field is emptied. */
    void clearCode() {
        if (codeView != null) {
            codeView.setText(null);
        }
    }

    private SmsAuthStepListener listener() {
        return (SmsAuthStepListener) requireActivity();
    }
}
