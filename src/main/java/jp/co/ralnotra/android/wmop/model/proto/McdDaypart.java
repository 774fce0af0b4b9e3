/*
 * Defines Daypart, a protobuf-lite enum that maps the integers 0 through 5 to named constants.
 * forNumber holds the only number-to-constant mapping: valueOf, the value map and the verifier all
 * call it, so a new constant needs a case there as well as its own entry. getNumber goes the other
 * way and throws for UNRECOGNIZED.
 */
package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class McdDaypart {
  private McdDaypart() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public enum Daypart
      implements Internal.EnumLite {
    /**
     * DAYPART_UNSPECIFIED = 0;
     */
    DAYPART_UNSPECIFIED(0),
    /**
     * DAYPART_BREAKFAST = 1;
     */
    DAYPART_BREAKFAST(1),
    /**
     * DAYPART_REGULAR = 2;
     */
    DAYPART_REGULAR(2),
    /**
     * DAYPART_BREAKFAST_REGULAR = 3;
     */
    DAYPART_BREAKFAST_REGULAR(3),
    /**
     * DAYPART_HIRU_MAC = 4;
     */
    DAYPART_HIRU_MAC(4),
    /**
     * DAYPART_YORU_MAC = 5;
     */
    DAYPART_YORU_MAC(5),
    /**
     * Stores -1, which forNumber never maps back to, so no number lookup can produce this
     * constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * DAYPART_UNSPECIFIED = 0;
     */
    public static final int DAYPART_UNSPECIFIED_VALUE = 0;
    /**
     * DAYPART_BREAKFAST = 1;
     */
    public static final int DAYPART_BREAKFAST_VALUE = 1;
    /**
     * DAYPART_REGULAR = 2;
     */
    public static final int DAYPART_REGULAR_VALUE = 2;
    /**
     * DAYPART_BREAKFAST_REGULAR = 3;
     */
    public static final int DAYPART_BREAKFAST_REGULAR_VALUE = 3;
    /**
     * DAYPART_HIRU_MAC = 4;
     */
    public static final int DAYPART_HIRU_MAC_VALUE = 4;
    /**
     * DAYPART_YORU_MAC = 5;
     */
    public static final int DAYPART_YORU_MAC_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      // Checked before reading value so the -1 of UNRECOGNIZED is never handed out as a real
      // number.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Kept only as an alias for forNumber, so unknown numbers also give null here.
     */
    @java.lang.Deprecated
    public static Daypart valueOf(int value) {
      return forNumber(value);
    }

    /**
     * For example, forNumber(3) gives DAYPART_BREAKFAST_REGULAR, while 6 or -1 fall to default and
     * give null, not UNRECOGNIZED, so callers must check for null.
     */
    public static Daypart forNumber(int value) {
      switch (value) {
        case 0: return DAYPART_UNSPECIFIED;
        case 1: return DAYPART_BREAKFAST;
        case 2: return DAYPART_REGULAR;
        case 3: return DAYPART_BREAKFAST_REGULAR;
        case 4: return DAYPART_HIRU_MAC;
        case 5: return DAYPART_YORU_MAC;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Daypart>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup handed to the protobuf runtime; it adds no mapping of its own beyond forNumber.
     */
    private static final Internal.EnumLiteMap<
        Daypart> internalValueMap =
          new Internal.EnumLiteMap<Daypart>() {
            @java.lang.Override
            public Daypart findValueByNumber(int number) {
              return Daypart.forNumber(number);
            }
          };

    public static Internal.EnumVerifier 
        internalGetVerifier() {
      return DaypartVerifier.INSTANCE;
    }

    private static final class DaypartVerifier implements 
         Internal.EnumVerifier { 
            static final Internal.EnumVerifier           INSTANCE = new DaypartVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              // A number is in range exactly when forNumber knows it, so 0 through 5 pass and -1
              // fails.
              return Daypart.forNumber(number) != null;
            }
          };

    private final int value;

    private Daypart(int value) {
      this.value = value;
    }
  }
}
