/*
 * Connects BMConfirmFragment's bound fields and click methods to its layout. The constructor looks
 * up each required view by id, casts it, and routes clicks through DebouncingOnClickListener to
 * the fragment's no-argument handlers. The clickable views are kept in fields so unbind can detach
 * their listeners. unbind then nulls every bound field and calls the parent's unbind; a second
 * call throws IllegalStateException, which the fragment's onDestroyView catches.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMConfirmFragment_ViewBinding extends BaseFragment_ViewBinding {
    
    /**
     * Set to null by unbind, which makes it the marker for an already cleared binding.
     */
    private BMConfirmFragment target;
    
    /**
     * The clickable views are kept only so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View backButtonView;
    
    private View entryButtonView;
    
    private View modifyButtonView;
    
    @UiThread
    public BMConfirmFragment_ViewBinding(BMConfirmFragment target, View source) {
        super(target, source);
        
        this.target = target;
        
        // The description names the field and method for the error raised if the id is missing
        // from the layout.
        View v = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackButton'");
        target.btnBack = Utils.castView(v, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The fragment's handler takes no arguments, so the clicked view p is not passed
                // on.
                target.onClickBackButton();
            }
        });
        
        target.valueConfirmNickname = Utils.findRequiredViewAsType(source, R.id.value_confirm_nickname, "field 'valueConfirmNickname'", TextView.class);
        
        target.valueConfirmSate = Utils.findRequiredViewAsType(source, R.id.value_confirm_state, "field 'valueConfirmSate'", TextView.class);
        
        target.valueConfirmStore = Utils.findRequiredViewAsType(source, R.id.value_confirm_store, "field 'valueConfirmStore'", TextView.class);
        
        v = Utils.findRequiredView(source, R.id.btn_entry, "field 'btnEntry' and method 'onClickEntryButton'");
        target.btnEntry = Utils.castView(v, R.id.btn_entry, "field 'btnEntry'", ImageButton.class);
        entryButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickEntryButton();
            }
        });
        
        v = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClickModifyButton'");
        target.btnModify = Utils.castView(v, R.id.btn_modify, "field 'btnModify'", ImageButton.class);
        modifyButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickModifyButton();
            }
        });
        
    }
    
    @Override
    public void unbind() {
        BMConfirmFragment target = this.target;
        // A second unbind on the same binding fails here rather than touching the already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnBack = null;
        target.valueConfirmNickname = null;
        target.valueConfirmSate = null;
        target.valueConfirmStore = null;
        target.btnEntry = null;
        target.btnModify = null;
        
        // Listeners are removed through the stored views, because the target's fields were nulled
        // just above.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        
        entryButtonView.setOnClickListener(null);
        entryButtonView = null;
        
        modifyButtonView.setOnClickListener(null);
        modifyButtonView = null;
        
        // The parent's unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
