/*
 * Draws a barcode for the value passed to setBarcodeValue, generating a bitmap at the view's
 * current height on each draw and stretching it to fill the view.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import barcode.BarcodeBitmapGenerator;

public class RPCBarcodeView extends View {

    private String barcodeValue;

    public RPCBarcodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
        // invalidate redraws the new value, and requestLayout asks for a new measure.
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap bitmap = BarcodeBitmapGenerator.generate(barcodeValue, getHeight());

        if (bitmap != null) {
            // Filtering is off, so the scaled bars keep hard edges instead of blurring.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), false);
            canvas.drawBitmap(scaledBitmap, 0, 0, null);
        }
    }
}
