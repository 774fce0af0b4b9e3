package jp.co.ralnotra.android.network.common.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * FeliCaクーポンモデルクラス
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class FelicaCouponModel {

    /**
     * FelicaCouponId
     */
    public String felicaCouponId;

    /**
     * 注文識別番号 / serial number
     */
    public int orderNumber;

    /**
     * クーポン種別 / coupon type
     */
    public int type;
}
