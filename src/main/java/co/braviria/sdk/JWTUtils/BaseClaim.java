/*
 * Null-object Claim: every scalar getter returns null and the collection getters return empty
 * results, so callers can query a claim without first checking the claim itself.
 */
package co.braviria.sdk.JWTUtils;

import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class BaseClaim implements Claim {

    @Override
    public <T> T[] asArray(Class<T> tClazz) throws DecodeException {
        // Array.newInstance builds a zero-length array whose runtime component type is tClazz, so
        // the unchecked cast to T[] holds.
        @SuppressWarnings("unchecked")
        T[] arrayInstance = (T[]) Array.newInstance(tClazz, 0);
        return arrayInstance;
    }

    @Override
    @Nullable
    public Boolean asBoolean() {
        return null;
    }

    @Override
    @Nullable
    public Date asDate() {
        return null;
    }

    @Override
    @Nullable
    public Double asDouble() {
        return null;
    }

    @Override
    @Nullable
    public Integer asInt() {
        return null;
    }

    @Override
    public <T> List<T> asList(Class<T> tClazz) throws DecodeException {
        return Collections.emptyList();
    }

    @Override
    @Nullable
    public String asString() {
        return null;
    }
}
