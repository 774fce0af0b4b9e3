// Stand-in for the Snowplow tracker v2+ SelfDescribingJson (snowplow-android-tracker 4.x, not
// served at a fitting version): data with the schema that describes it, used for custom events
// and for context entities.
package com.snowplowanalytics.snowplow.payload;

public class SelfDescribingJson {

    private final String schema;
    private final Object data;

    public SelfDescribingJson(String schema) {
        this(schema, null);
    }

    public SelfDescribingJson(String schema, Object data) {
        this.schema = schema;
        this.data = data;
    }

    public String getSchema() {
        return schema;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "{schema=" + schema + ", data=" + data + "}";
    }
}
