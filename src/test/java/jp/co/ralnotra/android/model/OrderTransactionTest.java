package jp.co.ralnotra.android.model;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** An order's transaction as the orders API gives it, with a key left out. */
public class OrderTransactionTest {

    @Test
    public void aTransactionWithoutACardNumberSerializes() throws Exception {
        OrderTransaction transaction = new Gson().fromJson(
                "{\"externalProvider\":\"PAYPAY\",\"paymentType\":\"EXTERNAL_PROVIDER\"}", OrderTransaction.class);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(transaction);
    }
}
