/*
 * Connects BMEntryActivity's layout to its fields and click handlers: the container, footer, coach
 * overlay, three buttons and the loading views. The one-argument constructor searches the whole
 * window through its decor view. Clicks on the coach container and the three buttons are forwarded
 * with the clicked view, while the other views are only assigned. unbind nulls every bound field,
 * removes the four click listeners and then calls the parent's unbind; a second call throws
 * IllegalStateException.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class BMEntryActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    
    private BMEntryActivity target;
    
    /**
     * The four clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View coachContainerView;
    
    private View rankingButtonView;
    
    private View qrCodeButtonView;
    
    private View shareButtonView;
    
    @UiThread
    public BMEntryActivity_ViewBinding(BMEntryActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set;
        // otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }
    
    @UiThread
    public BMEntryActivity_ViewBinding(BMEntryActivity target, View source) {
        super(target, source);
        
        this.target = target;
        
        // The container must be a RelativeLayout and the footer a PercentRelativeLayout; views of
        // other types in the layout make the typed lookup fail.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", PercentRelativeLayout.class);
        
        View v = Utils.findRequiredView(source, R.id.bm_coach_container, "field 'bmCoachContainer' and method 'onClickCoachContainer'");
        // The coach container is both a bound field and a click target, cast to
        // PercentRelativeLayout.
        target.bmCoachContainer = Utils.castView(v, R.id.bm_coach_container, "field 'bmCoachContainer'", PercentRelativeLayout.class);
        coachContainerView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // Unlike the confirm fragment's handlers, these receive the clicked view p.
                target.onClickCoachContainer(p);
            }
        });
        
        v = Utils.findRequiredView(source, R.id.btn_ranking, "field 'btnRanking' and method 'onClickRankingButton'");
        target.btnRanking = Utils.castView(v, R.id.btn_ranking, "field 'btnRanking'", ImageButton.class);
        rankingButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickRankingButton(p);
            }
        });
        
        v = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrCode' and method 'onClickQRCodeButton'");
        target.btnQrCode = Utils.castView(v, R.id.btn_qrcode, "field 'btnQrCode'", ImageButton.class);
        qrCodeButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickQRCodeButton(p);
            }
        });
        
        v = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClickShareButton'");
        target.btnShare = Utils.castView(v, R.id.btn_share, "field 'btnShare'", ImageButton.class);
        shareButtonView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickShareButton(p);
            }
        });
        
        // Looked up without a type, so the loading container is held as a plain View, while the
        // loading image must be an ImageView.
        target.loadingContainer = Utils.findRequiredView(source, R.id.bm_loading_container, "field 'loadingContainer'");
        
        target.loading = Utils.findRequiredViewAsType(source, R.id.check_in_loading, "field 'loading'", ImageView.class);
        
    }
    
    @Override
    public void unbind() {
        BMEntryActivity target = this.target;
        // Clears the target first so a repeated unbind is caught by the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.container = null;
        target.layoutFooter = null;
        target.bmCoachContainer = null;
        target.btnRanking = null;
        target.btnQrCode = null;
        target.btnShare = null;
        target.loadingContainer = null;
        target.loading = null;
        
        // Only these four views had listeners attached, so only they are cleared; container,
        // footer and loading views are just nulled above.
        coachContainerView.setOnClickListener(null);
        coachContainerView = null;
        
        rankingButtonView.setOnClickListener(null);
        rankingButtonView = null;
        
        qrCodeButtonView.setOnClickListener(null);
        qrCodeButtonView = null;
        
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        
        // The parent's unbind runs after this class's views are released.
        super.unbind();
    }
}
