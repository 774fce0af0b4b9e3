/*
 * Lombok value holder for the seven settings that newBundle copies into a MyStampFragment bundle.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
class MyStampFragmentArgs {
    private int numOfStamp;
    private int required;
    private boolean isAnimation;
    private boolean isShowDialog;
    private boolean isChecked;
    private boolean isDupicate;
    private boolean isExpire;
}
