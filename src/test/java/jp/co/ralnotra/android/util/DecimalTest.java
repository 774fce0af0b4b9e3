/*
 * Checks Decimal's string arithmetic: sums, differences, products, quotients and cutting to a set
 * number of decimals. Every operand and result is a decimal string without trailing zeros. It also
 * checks that null or blank operands count as zero and that dividing by zero gives zero.
 */
package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecimalTest {

    private static final Decimal D = Decimal.INSTANCE;

    @Test
    public void amountsAreExactAndCutDownToTwoDecimals() {
        // 0.1 + 0.2 is exact in decimal arithmetic, unlike with doubles.
        assertEquals("0.3", D.add("0.1", "0.2"));
        // 500 − 120.5 = 379.5; results come back without trailing zeros.
        assertEquals("379.5", D.sub("500", "120.5"));
        assertEquals("1170", D.mul("390", "3"));
        // Cut toward zero, never rounded up: a price must not grow.
        assertEquals("12.34", D.maxKeepTwoDecimalDown("12.349"));
        assertEquals("-12.34", D.maxKeepTwoDecimalDown("-12.349"));
        // With nothing to cut, 250.00 still drops its zeros and comes back as "250".
        assertEquals("250", D.maxKeepTwoDecimalDown("250.00"));
        // The second argument sets how many decimals remain: 1.29 cut to one decimal is 1.2.
        assertEquals("1.2", D.maxKeepDecimalDown("1.29", 1));
    }

    @Test
    public void missingOperandsCountAsZeroAndDivisionByZeroGivesZero() {
        assertEquals("5", D.add(null, "5"));
        // A blank string, even a single space, counts as zero like null, so 0 − 0 gives "0".
        assertEquals("0", D.sub("", " "));
        assertTrue(D.compareTo("0", null) == 0);
        assertTrue(D.compareTo("100.5", "100") > 0);
        assertEquals("3", D.div("300", "100", 2));
        // 1/3 to two decimals is 0.33, while 300/100 above gives "3" with no decimals kept.
        assertEquals("0.33", D.div("1", "3", 2));
        assertEquals("0", D.div("300", "0", 2));
    }
}
