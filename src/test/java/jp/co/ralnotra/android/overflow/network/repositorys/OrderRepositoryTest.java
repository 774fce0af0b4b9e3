package jp.co.ralnotra.android.overflow.network.repositorys;

import static org.junit.Assert.assertEquals;

import com.dorreria.orderandpay.sdk.commons.OrderType;
import com.dorreria.orderandpay.sdk.orders.models.OrderItem;

import java.net.HttpURLConnection;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.overflow.model.McdOrderExtKt;
import jp.co.ralnotra.android.view.common.OvfOrderPickupType;
import jp.co.ralnotra.android.wmop.model.proto.McdApi;
import jp.co.ralnotra.android.wmop.model.proto.McdDir;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import jp.co.ralnotra.android.wmop.network.Errors;
import jp.co.ralnotra.android.wmop.network.Results;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import replacement.order.OrderServer;

/** The order backend through the app's WMOP client (OrderRepository on OrderClient's WMopService). */
@RunWith(RobolectricTestRunner.class)
public class OrderRepositoryTest {

    /** An order the app builds from its cart items is created, priced from the store's menu, and read back. */
    @Test
    public void anOrderBuiltByTheAppIsCreatedAndReadBack() throws Exception {
        Host.openMain();
        McdApi.Store store = apiStore("13001");
        McdOrder.Order created = create(store, item(2010, "Fries M", 2));
        McdOrder.Order read = ((McdOrder.GetOrderOutput) ok(call(c -> OrderRepository.INSTANCE.getOrder(store,
                McdOrder.GetOrderInput.newBuilder().setOrderToken(created.getOrderToken()).build(), c)))).getOrder();
        assertEquals(created.getOrderCode(), read.getOrderCode());
        assertEquals(McdOrder.Order.ConsumerViewStatus.CVS_STORED, read.getConsumerViewStatus());
        // Tokyo Station's price tier: 330 + 20 yen a unit
        assertEquals(700.0, read.getTotalAmount(), 0.0);
        assertEquals("2010", read.getProducts(0).getProductCode());
    }

    /** A validation error (HTTP 422) reaches the client's error path with the server's message, which the checkout shows. */
    @Test
    public void aRefusedOrderReachesTheErrorPathWithTheServersMessage() throws Exception {
        Host.openMain();
        McdApi.Store store = apiStore("13001"); // open at all hours, at most 10 of one product
        McdOrder.CreateOrderInput input = input(store, item(2010, "Fries M", 11));
        Object result = call(c -> OrderRepository.INSTANCE.createOrder(store, input, c));
        Errors.NetworkError error = (Errors.NetworkError) ((Results.Failure) result).getError();
        assertEquals(Integer.valueOf(422), error.getCode());
        assertEquals("At most 10 of one product", error.getDesc());
    }

    /** A not-found answer (HTTP 404) reaches the error path with the app's own retry message, not the server's text. */
    @Test
    public void aNotFoundAnswerGivesTheAppsRetryMessage() throws Exception {
        Host.openMain();
        McdDir.Store known = (McdDir.Store) call(c -> StoreRepository.INSTANCE.getDirStore("13001", c));
        McdDir.Store gone = known.toBuilder().setId("99999").build();
        Object result = call(c -> StoreRepository.INSTANCE.getStore(gone, c));
        Errors.NetworkError error = (Errors.NetworkError) ((Results.Failure) result).getError();
        assertEquals(Integer.valueOf(HttpURLConnection.HTTP_NOT_FOUND), error.getCode());
        assertEquals("An unexpected error occurred. Please try again.", error.getDesc()); // the device speaks English
    }

    /** The store as the checkout gets it: its directory entry, then its own store JSON. */
    public static McdApi.Store apiStore(String id) throws Exception {
        McdDir.Store dirStore = (McdDir.Store) call(c -> StoreRepository.INSTANCE.getDirStore(id, c));
        return (McdApi.Store) ok(call(c -> StoreRepository.INSTANCE.getStore(dirStore, c)));
    }

    /** A cart line as the menu puts one in the cart: a product without choices. */
    public static OrderItem item(int code, String name, int quantity) {
        return new OrderItem(quantity, 0.0, false, null, null, false, code, name, null, false, null, null, null, null, "", null);
    }

    /** The create-order request as the checkout builds it (a saved card, take-out at the counter). */
    private static McdOrder.CreateOrderInput input(McdApi.Store store, OrderItem... items) {
        return McdOrderExtKt.buildCreateOrderInput(store, Arrays.asList(items), OrderType.TAKE_OUT, OvfOrderPickupType.FRONT_COUNTER,
                "card-1", "", 1, null, null, true, true, null, null);
    }

    public static McdOrder.Order create(McdApi.Store store, OrderItem... items) throws Exception {
        McdOrder.CreateOrderInput input = input(store, items);
        return ((McdOrder.CreateOrderOutput) ok(call(c -> OrderRepository.INSTANCE.createOrder(store, input, c)))).getOrder();
    }

    /** An order created, paid (the test sets the payment stand-in paid) and checked in: a finished order. */
    public static McdOrder.Order finish(McdApi.Store store, OrderItem... items) throws Exception {
        McdOrder.Order order = create(store, items);
        OrderServer.payments = any -> true;
        try {
            ok(call(c -> OrderRepository.INSTANCE.authoriseOrder(store,
                    McdOrder.AuthoriseOrderInput.newBuilder().setOrderToken(order.getOrderToken()).build(), c)));
        } finally {
            OrderServer.payments = any -> false;
        }
        return ((McdOrder.FulfilOrderOutput) ok(call(c -> OrderRepository.INSTANCE.fulfilOrder(store, McdOrder.FulfilOrderInput.newBuilder()
                .setOrderToken(order.getOrderToken()).setDeliveryMethod(order.getDeliveryMethod()).build(), c)))).getOrder();
    }

    /** Runs one of the app's suspend calls to its end. */
    private static Object call(Function1<Continuation<? super Object>, Object> suspend) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> suspend.invoke(c));
    }

    private static Object ok(Object result) {
        if (result instanceof Results.Failure) throw new AssertionError(((Results.Failure) result).getError());
        return ((Results.Success<?>) result).getData();
    }
}
