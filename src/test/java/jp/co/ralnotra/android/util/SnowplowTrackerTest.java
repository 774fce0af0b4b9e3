package jp.co.ralnotra.android.util;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.dorreria.orderandpay.sdk.DorreriaOrderPay;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;

/**
 * J15: the Snowplow events that TrackUtil sends through SnowplowTracker reach the collector that MyApplication's
 * setting names; here a small collector on loopback that keeps the self-describing events it is posted.
 */
@RunWith(RobolectricTestRunner.class)
public class SnowplowTrackerTest {

    private static final Pattern UE_PX = Pattern.compile("\"ue_px\"\\s*:\\s*\"([^\"]+)\"");
    private static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static HttpServer collector;

    @BeforeClass
    public static void startCollector() throws IOException {
        collector = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        collector.createContext("/", exchange -> {
            Matcher events = UE_PX.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            while (events.find()) {
                EVENTS.add(new String(Base64.getUrlDecoder().decode(events.group(1)), StandardCharsets.UTF_8));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        collector.start();
        System.setProperty(MyApplication.SNOWPLOW_COLLECTOR_PROPERTY,
                "http://" + collector.getAddress().getAddress().getHostAddress() + ":" + collector.getAddress().getPort());
    }

    @AfterClass
    public static void stopCollector() {
        System.clearProperty(MyApplication.SNOWPLOW_COLLECTOR_PROPERTY);
        collector.stop(0);
    }

    @Test
    public void theHomeMenuButtonsEventReachesTheCollector() throws Exception {
        Activity main = openMain();
        main.findViewById(R.id.menuLayout).performClick();
        Host.settle(8);
        assertTrue(EVENTS.toString(), EVENTS.stream().anyMatch(event ->
                event.contains("sp_event_select_services_menu") && event.contains(TrackUtil.BottomNavType.MENU.getRaw())));
    }

    /** MainActivity as a returning user opens it, the first-run tutorial seen. */
    private static Activity openMain() throws Exception {
        DorreriaOrderPay.Companion.sharedInstance().getConfigurationProvider().setHasSeenTutorial(true);
        return Host.openMain();
    }
}
