package jp.co.valvilio.pointpartner.partnersdk;

/**
 * Told the member's barcode number; no barcode is read here, so it is never called.
 */
public interface RPCBarcodeListener {
}
