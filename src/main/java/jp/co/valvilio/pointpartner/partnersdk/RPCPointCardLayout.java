/*
 * A card that inflates the barcode image, its number, a refresh button and a warning view, and
 * caps its own width at the rpcsdk_maxWidth attribute. Clicks on the refresh button and on the
 * warning go to the listener, cast to BarcodeFragment. setBarcodeNumber sends the raw number to
 * the barcode view and shows it in groups of four.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Displays the point card barcode together with its number.
 *
 * @see jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeView
 * @see jp.co.valvilio.pointpartner.partnersdk.RPCBarcodeActivity
 * @see jp.co.valvilio.pointpartner.partnersdk.RPCManager#newBarcodeIntent(Context)
 */
@SuppressWarnings("WeakerAccess")
public class RPCPointCardLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Declares no methods; onClick casts the listener to BarcodeFragment, so only a
     * BarcodeFragment may be set.
     */
    interface CardListener {
    }

    private RPCBarcodeView barcodeView;
    private TextView barcodeNumberView;
    private CardListener listener;
    private final View warningView;
    private final int maxWidth;

    public void setListener(CardListener listener) {
        this.listener = listener;
    }

    public RPCPointCardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RPCSDKBoundedBarcodeView);
        // 0 when the attribute is absent, which turns the width cap off.
        maxWidth = array.getDimensionPixelSize(R.styleable.RPCSDKBoundedBarcodeView_rpcsdk_maxWidth, 0);
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.rpcsdk_pointcard_layout, this, true);

        barcodeView = findViewById(R.id.rpdsdk_barcode_image);
        barcodeNumberView = findViewById(R.id.barcode_number);
        findViewById(R.id.rpcsdk_pointcard_refresh).setOnClickListener(this);
        warningView = findViewById(R.id.rpcsdk_barcode_point_card_warning);
        warningView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        CardListener listener;
        // Clicks are ignored while no listener is set.
        if (view.getId() == R.id.rpcsdk_pointcard_refresh && null != (listener = this.listener)) {
            ((BarcodeFragment) listener).onRefreshClicked();
        } else if (view.getId() == R.id.rpcsdk_barcode_point_card_warning && null != (listener = this.listener)) {
            ((BarcodeFragment) listener).onWarningClicked();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: maxWidth 600 with an offered 1080 gives a 600 spec in the same mode; an offered
        // 500 is left unchanged.
        if (maxWidth > 0 && maxWidth < desiredWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // The warning is shown when the argument is true.
    public void setWarningVisible(boolean visible) {
        // INVISIBLE instead of GONE keeps the warning's space, so the card does not shift when it
        // toggles.
        warningView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBarcodeNumber(String number) {
        String formatted = number;
        if (number != null) {
            // Example: "1234567890" becomes "1234    5678    90" after the trailing spaces are
            // trimmed; a null number is passed through unchanged to both views.
            formatted = number.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", "");
        }
        barcodeNumberView.setText(formatted);
        barcodeView.setBarcodeValue(number);
    }
}
