/*
 * Builds read-only lists from arrays, refusing null elements.
 */
package jp.co.ralnotra.android.view.coupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class UnmodifiableListBuilder {
    // Copies the items into a read-only list, rejecting null elements
    public static List toUnmodifiableList(Object[] items) {
        ArrayList list = new ArrayList<>(items.length);
        for (Object item : items) {
            // A null at any index throws before anything is returned, so no partly filled list
            // escapes.
            Objects.requireNonNull(item);
            list.add(item);
        }
        // The wrapper rejects add, set and remove with UnsupportedOperationException.
        return Collections.unmodifiableList(list);
    }
}
