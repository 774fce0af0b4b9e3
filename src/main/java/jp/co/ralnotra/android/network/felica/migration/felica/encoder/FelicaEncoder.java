package jp.co.ralnotra.android.network.felica.migration.felica.encoder;

/**
 * Packed BCD as the chip's coupon and member blocks hold numbers: two decimal digits a byte, the
 * first digit in the high nibble.
 */
public class FelicaEncoder {

    private FelicaEncoder() {
    }

    /**
     * The digits two a byte; an odd count gets a leading zero, so "5" gives 0x05 and "1234" gives
     * 0x12 0x34.
     */
    public static byte[] encodeBCD(String digits) {
        String even = digits.length() % 2 == 0 ? digits : "0" + digits;
        byte[] bcd = new byte[even.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            bcd[i] = (byte) ((Character.digit(even.charAt(2 * i), 10) << 4) | Character.digit(even.charAt(2 * i + 1), 10));
        }
        return bcd;
    }

    /**
     * The two digits of each byte in turn: 0x12 0x34 gives "1234".
     */
    public static String decodeBCD(byte[] bcd) {
        StringBuilder digits = new StringBuilder(bcd.length * 2);
        for (byte b : bcd) {
            digits.append((b >> 4) & 0x0F).append(b & 0x0F);
        }
        return digits.toString();
    }
}
