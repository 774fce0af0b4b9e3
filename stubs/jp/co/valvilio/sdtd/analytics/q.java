/*
 * Stand-in for the point card vendor's analytics tracker (jp.co.valvilio.sdtd, the vendor's library,
 * which no registry serves; analytics are not rebuilt). It sends nothing: each event built through
 * a_2.a_3 is recorded, in order, in o.
 */
package jp.co.valvilio.sdtd.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class q {

    /** The tracker. */
    public static final q o = new q();

    private final List<a_2.a_3> events = Collections.synchronizedList(new ArrayList<>());

    private q() {
    }

    void record(a_2.a_3 event) {
        events.add(event);
    }

    public List<a_2.a_3> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
