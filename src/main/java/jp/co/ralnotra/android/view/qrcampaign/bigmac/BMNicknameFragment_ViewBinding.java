/*
 * Attaches a BMNicknameFragment to its layout by filling its editNickname, labelError and
 * btnNicknameEntry fields and forwarding entry-button clicks to onClickNicknameEntryButton. unbind
 * clears those fields and the listener, then lets BaseFragment_ViewBinding release its own
 * bindings.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMNicknameFragment_ViewBinding extends BaseFragment_ViewBinding {

    private BMNicknameFragment target;

    private View btnNicknameEntryView;

    @UiThread
    public BMNicknameFragment_ViewBinding(final BMNicknameFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws with the quoted description when the id is missing or the view has
        // another type, so the layout and the fragment fields must stay in step.
        target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
        target.labelError = Utils.findRequiredViewAsType(source, R.id.label_error, "field 'labelError'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_nickname_entry, "field 'btnNicknameEntry' and method 'onClickNicknameEntryButton'");
        target.btnNicknameEntry = Utils.castView(view, R.id.btn_nickname_entry, "field 'btnNicknameEntry'", ImageButton.class);
        btnNicknameEntryView = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps
        // call the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNicknameEntryButton();
            }
        });
    }

    @Override
    public void unbind() {
        BMNicknameFragment target = this.target;
        // A cleared target marks a finished unbind, so a repeated call throws;
        // BMNicknameFragment.onDestroyView catches that exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editNickname = null;
        target.labelError = null;
        target.btnNicknameEntry = null;

        btnNicknameEntryView.setOnClickListener(null);
        btnNicknameEntryView = null;

        super.unbind();
    }
}
