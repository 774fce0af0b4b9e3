/*
 * Lets the user enter a nickname, checks it against a character pattern on every edit, and on the
 * entry button sends it through BigMacJob.checkNickname while a loading indicator shows. Replies
 * are handled on the main thread in onBigMacNicknameEvent. It hides the indicator and then shows a
 * retry dialog, shows the error label, or saves the nickname in preferences and posts a goState
 * click event. The views used by the validation and drawing methods are bound in onViewCreated and
 * released in onDestroyView, so those methods may only run in between.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMNickname;
import jp.co.ralnotra.android.model.bigmac.BMNicknameResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacNicknameEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMNicknameFragment extends BMBaseFragment {

    @BindView(R.id.edit_nickname)
    EditText editNickname;

    @BindView(R.id.label_error)
    ImageView labelError;

    @BindView(R.id.btn_nickname_entry)
    ImageButton btnNicknameEntry;

    // Non-empty and none of the listed symbol characters
    private String pattern = "^[^\\*/¥&\"!'\\+:;<>\\?\\[\\]~#%{}\\\\|]+$";
    private Unbinder unbinder;

    /**
     * Returns true only for non-null text matching pattern, and always repaints the icon and label
     * as a side effect; null is treated like empty text when drawing.
     */
    private boolean checkValidation(String nickname) {

        boolean result = false;

        if (nickname != null) {
            if (nickname.matches(pattern)) {
                result = true;
            }
        }

        // Blank input shows the off icon but keeps the error label hidden, so an empty field is
        // not flagged as an error.
        drawError(result, nickname == null || nickname.isEmpty());

        return result;
    }

    private void drawError(boolean success, boolean isEmpty) {

        if (success) {
            editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bm_1_3_ok_icon_check_on, 0);
            labelError.setVisibility(View.INVISIBLE);
        } else {
            editNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bm_1_3_login_icon_check_off, 0);
            // Example: "" gives the off icon with the label invisible, while "a<b" gives the off
            // icon with the label visible.
            labelError.setVisibility(!isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static BMNicknameFragment newInstance() {

        BMNicknameFragment fragment = new BMNicknameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacNicknameEvent(final BigMacNicknameEvent event) {

        // The subscriber sees every BigMacNicknameEvent, so other event ids are ignored and leave
        // the loading indicator as it is.
        if (event.getEventId() != BigMacEvent.EventId.bmCheckNickName) {
            return;
        }

        showLoading(false);

        Exception e = event.getException();
        BMNickname response = event.getResponse();

        // Any exception, a missing or unsuccessful response, or a response with no first result is
        // treated as a connection failure.
        if (e != null || response == null || !response.isSuccess() || response.first() == null) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_connection, R.string.dialog_bm_button_ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry re-reads the field, so text edited since the first attempt is
                    // validated and sent in place of the earlier value.
                    String nickname = editNickname.getText().toString();
                    if (checkValidation(nickname)) {
                        showLoading(true);
                        BigMacJob.checkNickname(nickname);
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return;
        }

        // Only an OK status saves the nickname. Any other status marks the field as an error, even
        // though the text passed the local pattern.
        if (response.first().status == BMNicknameResult.StatusType.OK) {

            if (editNickname.isFocused()) {
                InputMethodManager manager =  (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(editNickname.getWindowToken(), 0);
            }

            // The nickname is read from the field as it stands now, not from the request.
            ContentsManager.Preference.setBigMacNickname(editNickname.getText().toString());
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goState));

        } else {
            drawError(false, false);
        }
    }

    @OnClick(R.id.btn_nickname_entry)
    void onClickNicknameEntryButton() {

        String nickname = this.editNickname.getText().toString();
        // Invalid text sends nothing and shows no loading indicator; checkValidation has already
        // drawn the error state.
        if (checkValidation(nickname)) {
            showLoading(true);
            BigMacJob.checkNickname(nickname);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bm_nickname, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unbinder stays null if onViewCreated never ran. unbind throws IllegalStateException
            // when the bindings were already cleared, and that case is ignored here.
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ContentsManager.logEvent("BIGMac50th-nickname-Display", null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because the guard, the watcher and the setText below all use
        // fields that are null until this call.
        this.unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(btnNicknameEntry);

        editNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String text = editable.toString();
                // The result is discarded; while typing, only the icon and label are updated.
                checkValidation(text);
            }
        });

        // Restores the stored nickname into the field and repaints the indicators to match it
        // before any typing.
        editNickname.setText(ContentsManager.Preference.getBigMacNickname());
        checkValidation(editNickname.getText().toString());
    }
}
