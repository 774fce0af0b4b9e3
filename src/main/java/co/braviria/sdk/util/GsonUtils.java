/*
 * Provides shared Gson instances: a plain one and two that handle Date through DateTimeUtils. One
 * of the two parses with createDateTimeFormatterUTC and the other with createDateFormatter. Each
 * instance is built once in a static field and reused, which works because a built Gson object can
 * be shared across threads. getDateGson chooses between the two date-aware instances based on its
 * flag.
 */
package co.braviria.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class GsonUtils {
    private final static Gson simpleGson = new GsonBuilder().create();

    private final static Gson utcDateGson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer() {
                public Date deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
                    // JSON null, an empty string and a string the formatter cannot parse all
                    // become a null Date, so one bad date does not fail the whole document.
                    if (!json.isJsonNull())
                    {
                        String jsonString = json.getAsString();
                        if (!TextUtils.isEmpty(jsonString)) {
                            try {
                                // The formatter is fetched on each call rather than kept in a
                                // shared field; this matters because DateFormat is not thread-safe
                                // and these Gson objects are shared.
                                return DateTimeUtils.createDateTimeFormatterUTC().parse(jsonString);
                            } catch (ParseException e) {
                                // just return null
                            }
                        }
                    }
                    return null;
                }
            }).create();

    private final static Gson dateGson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonDeserializer() {
                public Date deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context) throws JsonParseException {
                    if (!json.isJsonNull())
                    {
                        String jsonString = json.getAsString();
                        // Follows the same null-on-failure rules as the deserializer above, but
                        // parses with createDateFormatter.
                        if (!TextUtils.isEmpty(jsonString)) {
                            try {
                                return DateTimeUtils.createDateFormatter().parse(jsonString);
                            } catch (ParseException e) {
                                // just return null
                            }
                        }
                    }
                    return null;
                }
            }).registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
                @Override
                public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                    // Serialization uses the same formatter as this instance's deserializer, so
                    // dates it writes can be read back by it.
                    DateFormat formatter = DateTimeUtils.createDateFormatter();
                    return new JsonPrimitive(formatter.format(src));
                }
            }).create();

    public static Gson getDateGson(boolean isUTCDate) {
        if (isUTCDate) {
            return dateGson;
        }

        return utcDateGson;
    }

    public static Gson getSimpleGson() {
        return simpleGson;
    }
}
