/*
 * Connects a TopFragment's four view fields to the views found under a source view and routes
 * clicks on the two buttons to its handler methods. The constructor looks up each required view,
 * casts the buttons and the scroll view, and keeps the two clickable views so that unbind can
 * detach their listeners. unbind nulls the fragment's fields, removes the listeners and drops the
 * target, so it can succeed only once per binding.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class TopFragment_ViewBinding<T extends TopFragment> implements Unbinder {
    protected T target;

    private View view2131755433;
    private View view2131755435;

    @UiThread
    public TopFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.check_in_method, "field 'checkInMethod' and method 'onClickOpenTerms'");
        target.checkInMethod = Utils.castView(view, R.id.check_in_method, "field 'checkInMethod'", Button.class);
        view2131755433 = view;
        // Clicks pass through DebouncingOnClickListener before reaching onClickOpenTerms, and
        // likewise onClickCheckInGoTop below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenTerms(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_in_top, "field 'checkInTop' and method 'onClickCheckInGoTop'");
        target.checkInTop = Utils.castView(view, R.id.check_in_top, "field 'checkInTop'", Button.class);
        view2131755435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckInGoTop(p0);
            }
        });
        target.checkInTerms = Utils.findRequiredView(source, R.id.check_in_terms_area, "field 'checkInTerms'");
        target.checkInScroll = Utils.findRequiredViewAsType(source, R.id.check_in_scroll, "field 'checkInScroll'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that was already cleared; TopFragment.onDestroyView
        // catches the resulting exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkInMethod = null;
        target.checkInTop = null;
        target.checkInTerms = null;
        target.checkInScroll = null;

        // Listeners are removed through the stored view references, because the fragment's fields
        // were just set to null.
        view2131755433.setOnClickListener(null);
        view2131755433 = null;
        view2131755435.setOnClickListener(null);
        view2131755435 = null;

        this.target = null;
    }
}
