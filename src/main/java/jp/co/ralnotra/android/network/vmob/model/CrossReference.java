/*
 * Pairs an external id with the system it belongs to. Each Type carries a fixed numeric code.
 */
package jp.co.ralnotra.android.network.vmob.model;

public class CrossReference {

    /**
     * Codes are fixed values, not declaration order: APNS is declared second but has code 6, and
     * BLACKBERRY is code 7.
     */
    public enum Type {
        GCM(0),
        APNS(6),
        WNS(8),
        BLACKBERRY(7),
        MSISDN(2),
        FACEBOOK_ID(3),
        FACEBOOK_TOKEN(4),
        COMMUNIQ(5),
        CRM_1(9),
        CMS_1(10);

        private final int mCode;

        Type(int code) {
            mCode = code;
        }

        /**
         * Returns the assigned code, which differs from ordinal() for most constants.
         */
        public int getCode() {
            return mCode;
        }
    }

    protected String externalId;
    protected Type systemType;

    public String getExternalId() {
        return externalId;
    }

    public Type getSystemType() {
        return systemType;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setSystemType(Type systemType) {
        this.systemType = systemType;
    }
}
