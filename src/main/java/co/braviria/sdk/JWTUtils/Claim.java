package co.braviria.sdk.JWTUtils;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * Typed views of one token claim. Scalar getters are nullable and return null when there is no
 * value of that type.
 */
public interface Claim {
    @Nullable
    Boolean asBoolean();

    /**
     * Getter for the Date value of this Claim.
     *
     * @return the Date value or null, if it's not possible to convert the type of the Claim to Date.
     */
    @Nullable
    Date asDate();

    @Nullable
    Double asDouble();

    @Nullable
    Integer asInt();

    /**
     * Getter for the List value of this Claim, by converting it to the given element type.
     *
     * @param tClazz the type to convert the values in the list to.
     * @param <T> the generic type of the values.
     * @return the List values.
     * @throws DecodeException if it failed to map the values to the provided type.
     */
    <T> List<T> asList(Class<T> tClazz) throws DecodeException;

    <T> T[] asArray(Class<T> tClazz) throws DecodeException;

    @Nullable
    String asString();
}
