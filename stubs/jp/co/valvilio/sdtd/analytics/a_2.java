/*
 * Stand-in for the point card vendor's analytics events (jp.co.valvilio.sdtd, the vendor's library,
 * which no registry serves): an event of a type ("rat.click", "rat.pv") with its data, recorded by the
 * tracker q.o when sent.
 */
package jp.co.valvilio.sdtd.analytics;

import java.util.Map;

public final class a_2 {

    private a_2() {
    }

    public static final class a_3 {

        private final String type;
        private final Map<String, Object> data;

        public a_3(String type, Map<String, Object> data) {
            this.type = type;
            this.data = data;
        }

        /** Sends the event. */
        public void a() {
            q.o.record(this);
        }

        @Override
        public String toString() {
            return type + " " + data;
        }
    }
}
