/*
 * Reads one JWT claim's JSON value as a typed result. Each scalar read returns null unless the
 * value is a JSON primitive and otherwise leaves the conversion to Gson's getters. asArray is
 * built on asList, so both share one element conversion and one DecodeException path.
 */
package co.braviria.sdk.JWTUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A claim backed by the JSON value read from the token's payload.
 */
class ClaimImpl extends BaseClaim {

    private final JsonElement value;

    ClaimImpl(JsonElement value) {
        this.value = value;
    }

    @Override
    @Nullable
    public Boolean asBoolean() {
        return value.isJsonPrimitive() ? value.getAsBoolean() : null;
    }

    @Override
    @Nullable
    public Date asDate() {
        // The claim holds seconds since the epoch and Date wants milliseconds, so 1500 becomes
        // 1500000 ms; a non-numeric string makes getAsLong throw.
        return value.isJsonPrimitive() ? new Date(value.getAsLong() * 1000L) : null;
    }

    @Override
    @Nullable
    public Double asDouble() {
        return value.isJsonPrimitive() ? value.getAsDouble() : null;
    }

    @Override
    @Nullable
    public Integer asInt() {
        return value.isJsonPrimitive() ? value.getAsInt() : null;
    }

    @Override
    @Nullable
    public String asString() {
        return value.isJsonPrimitive() ? value.getAsString() : null;
    }

    @Override
    public <T> List<T> asList(Class<T> tClazz) throws DecodeException {
        if (!value.isJsonArray()) {
            return super.asList(tClazz);
        }
        JsonArray array = value.getAsJsonArray();
        List<T> list = new ArrayList<>(array.size());
        Gson gson = new Gson();
        try {
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, tClazz));
            }
        } catch (JsonSyntaxException e) {
            throw new DecodeException("Failed to decode claim as list", e);
        }
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] asArray(Class<T> tClazz) throws DecodeException {
        List<T> list = asList(tClazz);
        // Array.newInstance makes an array of tClazz's runtime type sized to the list, so toArray
        // fills it in place and the unchecked cast holds.
        return list.toArray((T[]) Array.newInstance(tClazz, list.size()));
    }
}
