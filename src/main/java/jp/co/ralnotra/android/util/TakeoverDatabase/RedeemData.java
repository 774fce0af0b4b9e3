/*
 * Holds one redeemed-offer record, an offer id and its redemption text, with Gson key names fixed
 * by SerializedName. A convenience constructor builds the record from a RedeemedOffer.
 */
package jp.co.ralnotra.android.util.TakeoverDatabase;

import co.braviria.sdk.content.offer.model.RedeemedOffer;

import com.google.gson.annotations.SerializedName;

/**引換済みクーポンデータDB*/
public class RedeemData {
    @SerializedName("offerId")
    private String mOfferId;

    @SerializedName("redeemText")
    private String mRedeemText;


    public RedeemData() {
        super();
    }

    public RedeemData(final String offerId, final String redeemText) {
        super();
        mOfferId = offerId;
        mRedeemText = redeemText;
    }

    public RedeemData(RedeemedOffer offer) {
        // The integer offer id is stored as its decimal string, e.g. 100 becomes "100", which
        // matches the string keys RedeemPrefs uses.
        this(Integer.toString(offer.getOfferId()), offer.getRedemptionText());
    }

    public String getOfferId(){
        return mOfferId;
    }

    public String getRedeemText(){
        return mRedeemText;
    }


    public void setOfferId(String offerId){
        mOfferId = offerId;
    }

    public void setRedeemText(String redeemText){
        mRedeemText = redeemText;
    }
}
