/*
 * Holds the data for one FeliCa exchange: a user id, chip identifiers, a container and coupon
 * models set by callers, plus three fixed strings that every instance returns.
 * FelicaNetworkCommunicate reads the user id and the three fixed values to build its init body.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.model;

import jp.co.ralnotra.android.network.common.model.FelicaCouponModel;

public class FelicaModel {
	
	private static final String APP_VERSION = "01";
	private static final String KEY_VERSION = "01";
	private static final String CARRIER = "01";
	
	/**
	 * The user id starts as an empty string, unlike the other fields, which start null, so
	 * getUserId returns non-null until setUserId is given null.
	 */
	private String mUserId = "";
	private String mIDm;
    private String mICCode;
	private String mContainer;
    private FelicaCouponModel[] couponModels;

	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}

	public String getUserId() {
		return mUserId;
	}
	
	public String getAppVer() {
		return APP_VERSION;
	}
	
	public String getKeyVer() {
		return KEY_VERSION;
	}
	
	public String getCarrier() {
		return CARRIER;
	}
	
    public void setIDm(String idm) {
        this.mIDm = idm;
    }
    
    public String getIDm() {
        return this.mIDm;  
    }
    
    public void setContainer(String mContainer) {
        this.mContainer = mContainer;
    }
    
    public String getContainer() {
        return this.mContainer;  
    }
    
    public void setICCode(String mICCode) {
        this.mICCode = mICCode;
    }
    
    public String getICCode() {
        return this.mICCode;  
    }

    /**
     * Only the array reference is stored, so later changes the caller makes to the array show
     * through getCouponModels.
     */
    public void setFelicaCouponModels(FelicaCouponModel[] couponModels) {
        this.couponModels = couponModels;
    }

    public FelicaCouponModel[] getCouponModels() {
        return couponModels;
    }

    @Override
    public String toString() {
        // The coupon models and the three fixed strings are left out of this text.
        return "mUserId : " + mUserId + "\n"
                + "mIDm : " + mIDm + "\n"
                + "mIcCode : " + mICCode + "\n"
                + "mContainer : " + mContainer;
    }
}
