/*
 * Lombok value holder that carries only the isExpire flag.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
class EntryFragmentArgs {

    private boolean isExpire;
}
