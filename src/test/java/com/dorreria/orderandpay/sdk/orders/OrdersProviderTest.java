/*
 * Checks that both authorizeExternalPayment overloads, with and without the extra app argument,
 * send the error and cancel URLs under their own query names. A dynamic Proxy plays the remote
 * source. Every method called on it records its fourth argument as the query map. It returns an
 * Observable that never emits, so the no-op CallBackResult is never called.
 */
package com.dorreria.orderandpay.sdk.orders;

import static org.junit.Assert.assertEquals;

import com.dorreria.orderandpay.sdk.commons.PaymentProvider;
import com.dorreria.orderandpay.sdk.commons.remote.CallBackResult;
import com.dorreria.orderandpay.sdk.commons.remote.MopError;
import com.dorreria.orderandpay.sdk.orders.sources.IRemoteOrdersSource;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersProviderTest {

    @Test
    @SuppressWarnings({"unchecked", "deprecation"})
    public void anExternalPaymentSendsEachRedirectUrlUnderItsOwnName() {
        List<Map<String, String>> sent = new ArrayList<>();
        IRemoteOrdersSource server = (IRemoteOrdersSource) Proxy.newProxyInstance(IRemoteOrdersSource.class.getClassLoader(),
                new Class<?>[]{IRemoteOrdersSource.class}, (proxy, method, args) -> {
                    // This relies on every source method the provider calls taking the query map
                    // as its fourth argument.
                    sent.add((Map<String, String>) args[3]);
                    return Observable.never();
                });
        CallBackResult result = new CallBackResult() {
            @Override
            public void success(Object data) {
            }

            @Override
            public void failure(MopError error) {
            }
        };
        OrdersProvider orders = new OrdersProvider(new OrdersRepository(server));
        orders.authorizeExternalPayment("1", PaymentProvider.LINEPAY, "https://s", "https://e", "https://c", result);
        orders.authorizeExternalPayment("1", PaymentProvider.PAYPAY, "https://s", "https://e", "https://c", "app", result);

        // Each authorization must reach the server exactly once, so two calls give two recorded
        // maps.
        assertEquals(2, sent.size());
        for (Map<String, String> query : sent) {
            assertEquals("https://e", query.get("errorUrl"));
            assertEquals("https://c", query.get("cancelUrl"));
        }
    }
}
