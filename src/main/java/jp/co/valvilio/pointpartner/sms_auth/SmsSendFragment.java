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
 * The SMS step: the member's phone number, then the code sent to it by SMS; the code may be sent
 * again, or taken by a voice call instead.
 */
public class SmsSendFragment extends Fragment {

    private EditText codeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_sms_auth_sms_fragment, container, false);
        EditText phoneView = view.findViewById(R.id.sms_auth_phone_number);
        codeView = view.findViewById(R.id.sms_auth_sms_code);
        view.findViewById(R.id.sms_auth_btn_send).setOnClickListener(v -> listener().submitPhoneNumber(phoneView.getText().toString()));
        view.findViewById(R.id.sms_auth_btn_sms_verify).setOnClickListener(v -> listener().sendSmsCode(codeView.getText().toString()));
        view.findViewById(R.id.sms_auth_btn_resend).setOnClickListener(v -> listener().onResendCode());
        view.findViewById(R.id.sms_auth_btn_voice).setOnClickListener(v -> listener().onVerifyCode());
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
