package jp.co.ralnotra.android;

import android.content.ComponentName;

import com.felicanetworks.mfc.Felica;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import clickguard.ClickGuard;

import co.braviria.sdk.network.request.UrlFactory;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.network.DynamicBannerApiClient;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.pointcard.RPointCardManager;
import jp.co.ralnotra.android.overflow.model.Endpoint;
import jp.co.ralnotra.android.util.McdClickGuard;
import replacement.banner.BannerRankingServer;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import replacement.campaign.CampaignServer;
import replacement.cms.CmsServer;
import replacement.clr.ClrServer;
import jp.co.ralnotra.android.view.mop.net.RxApiCall;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;
import jp.co.valvilio.pointpartner.partnersdk.RPCManager;
import replacement.crm.CrmServer;
import replacement.order.OrderServer;
import replacement.qrcampaign.QrCampaignServer;

/**
 * The host's part of the start (robolectric.properties names it as the application): the manifest's MyApplication,
 * with what the device does before Application.onCreate. Android creates the manifest's content providers first, and
 * FirebaseInitProvider sets up the default FirebaseApp; Robolectric creates them only after onCreate, so the host does
 * that provider's work here, and creates PicassoProvider (which hands Picasso its context) and FacebookInitProvider
 * (which initialises the Facebook SDK), which Robolectric creates only when something resolves them. The device's key
 * store, its FeliCa library's service (the stand-in, without a chip) and the settings that point the app at the
 * replacement servers (stubs/replacement, started on loopback) are in place before the app runs, as on a configured
 * device. Each test is a new start of the app, as a new process would be; Robolectric keeps static state between
 * tests, so the host drops the event bus of the run before, whose subscribers are that run's screens, that run's
 * anonymous Firebase user, which the stand-in keeps for the process, and that run's last click from the app's click
 * guard, which would otherwise swallow a click of this run that falls in its watch period on the restarted clock, and
 * that run's point-card SDK set-up, which the app makes once a process.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        HostKeyStore.install();
        Host.OPENED.clear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field user = FirebaseAuth.class.getDeclaredField("currentUser");
            user.setAccessible(true);
            user.set(FirebaseAuth.getInstance(), null);
            Field guard = McdClickGuard.class.getDeclaredField("clickGuard");
            guard.setAccessible(true);
            Field lastClick = ClickGuard.class.getDeclaredField("lastClickAt");
            lastClick.setAccessible(true);
            lastClick.set(guard.get(null), -1L);
            RPCManager.INSTANCE = new RPCManager();
            Field pointCard = RPointCardManager.class.getDeclaredField("instance");
            pointCard.setAccessible(true);
            Constructor<RPointCardManager> newPointCard = RPointCardManager.class.getDeclaredConstructor();
            newPointCard.setAccessible(true);
            pointCard.set(null, newPointCard.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            System.setProperty(UrlFactory.ROOT_PROPERTY, CrmServer.start());
            System.setProperty(Endpoint.ROOT_PROPERTY, OrderServer.start());
            System.setProperty(ContentsManager.CMS_ROOT_PROPERTY, CmsServer.start());
            System.setProperty(Endpoint.CLR_PROPERTY, ClrServer.start());
            System.setProperty(RxApiCall.ROOT_PROPERTY, OrderServer.start());
            System.setProperty(DynamicBannerApiClient.ROOT_PROPERTY, BannerRankingServer.start());
            System.setProperty(InstantWinJob.CAMPAIGN_ROOT_PROPERTY, CampaignServer.start());
            System.setProperty(BigMacJob.ROOT_PROPERTY, QrCampaignServer.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The FeliCa library's service, which a device that has the library binds the app to (the stand-in's, which
        // finds no chip).
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, Felica.class),
                new Felica().onBind(null));
        FirebaseApp.initializeApp(this);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        super.onCreate();
    }
}
