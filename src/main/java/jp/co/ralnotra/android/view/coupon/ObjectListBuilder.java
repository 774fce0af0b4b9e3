/*
 * Wraps exactly four objects in a read-only list; a null argument throws NullPointerException.
 */
package jp.co.ralnotra.android.view.coupon;

import java.util.List;

public abstract class ObjectListBuilder {
    public static List listOf(Object first, Object second, Object third, Object fourth) {
        return UnmodifiableListBuilder.toUnmodifiableList(new Object[]{first, second, third, fourth});
    }
}
