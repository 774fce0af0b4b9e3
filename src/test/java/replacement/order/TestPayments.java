package replacement.order;

/** Test code alone sets the order replacement's payment step to answer paid (it answers unpaid otherwise). */
public final class TestPayments {

    private TestPayments() {
    }

    public static void paid(boolean paid) {
        OrderBook.paid = paid;
    }
}
