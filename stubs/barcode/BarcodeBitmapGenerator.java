/*
 * Stand-in for the point card SDK's barcode drawing helper (package "barcode", which no registry
 * serves). It hands the encoding on to ZXing: the value is drawn as a CODE 128 barcode of the given
 * height, black bars on white.
 */
package barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

public final class BarcodeBitmapGenerator {

    private static final int MODULE_WIDTH = 3;

    private BarcodeBitmapGenerator() {
    }

    /**
     * @return the barcode, or null when there is no value or no height to draw it in
     */
    public static Bitmap generate(String value, int height) {
        if (value == null || value.isEmpty() || height <= 0) {
            return null;
        }
        BitMatrix modules;
        try {
            modules = new Code128Writer().encode(value, BarcodeFormat.CODE_128, 0, 1);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int width = modules.getWidth() * MODULE_WIDTH;
        int[] row = new int[width];
        for (int x = 0; x < width; x++) {
            row[x] = modules.get(x / MODULE_WIDTH, 0) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        return bitmap;
    }
}
