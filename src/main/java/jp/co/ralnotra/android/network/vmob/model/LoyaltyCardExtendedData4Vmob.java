/*
 * Gson target for a loyalty card's extended-data JSON. It holds period, start and limit dates,
 * terms and an expiry message. All values stay strings as received, so no date parsing or checking
 * happens here.
 */
package jp.co.ralnotra.android.network.vmob.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardExtendedData4Vmob {

    /**
     * Key is capitalised "Period"; the annotation maps it to the lower-case field.
     */
    @SerializedName("Period")
    protected String period;

    /**
     * Date kept as raw text; its format is whatever the JSON supplies.
     */
    @SerializedName("StartDate")
    protected String startDate;

    /**
     * Key "LimitDate", also kept as raw text.
     */
    @SerializedName("LimitDate")
    protected String limitDate;

    @SerializedName("termsAndConditions")
    protected String termsAndConditions;

    @SerializedName("expireMessage")
    protected String expireMessage;

    public String getExpireMessage() {
        return expireMessage;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public String getPeriod() {
        return period;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setExpireMessage(String expireMessage) {
        this.expireMessage = expireMessage;
    }

    public void setLimitDate(String limitDate) {
        this.limitDate = limitDate;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }
}
