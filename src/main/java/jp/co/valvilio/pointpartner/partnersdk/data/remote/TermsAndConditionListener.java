package jp.co.valvilio.pointpartner.partnersdk.data.remote;

/**
 * Told whether the member accepted the point card terms and conditions.
 */
public interface TermsAndConditionListener {
    void onResult(boolean accepted);
}
