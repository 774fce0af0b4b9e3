package jp.co.valvilio.pointpartner.partnersdk.data.remote;

/**
 * Told the barcode number read from the point card service.
 */
public interface BarcodeNumberListener {
    void onBarcodeNumber(String barcodeNumber);

    void onError(Exception error);
}
