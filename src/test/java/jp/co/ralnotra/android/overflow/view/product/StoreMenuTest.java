package jp.co.ralnotra.android.overflow.view.product;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutTest;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderTest;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.dialog.WithoutItemDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class StoreMenuTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * A store chosen on the store finder opens its menu screen (its store and menu read from the store's own URLs on
     * the order server), its categories and prices as the server's menu gives them, and a product tapped there opens
     * its details. Still to come: adding to the cart, the cart priced by the server, checkout and the unpaid payment.
     */
    @Test
    public void theChosenStoresMenuComesFromTheOrderServer() throws Exception {
        StoreFinderTest.at(RuntimeEnvironment.getApplication(), 35.6590, 139.7010);
        OrderCheckoutTest.at(12); // the app's clock at noon in Tokyo, when the store is open
        Activity main = Host.openMain();
        Member.signUp("order@example.com");
        ProductManager.INSTANCE.checkOrder(main, null, false, false, false, false);
        Activity finder = Screens.opened(StoreFinderActivity.class);
        Host.settle(3);
        ViewGroup rows = (ViewGroup) ((ViewGroup) finder.findViewById(R.id.storeLayout)).getChildAt(0);
        Screens.texts(rows);
        ((jp.co.ralnotra.android.databinding.StoreListItemOverflowBinding) androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(0))).cardView.performClick();
        Host.settle(2);
        Activity menu = Screens.opened(StoreMenuActivity.class);
        Host.settle(3);
        List<String> texts = Screens.texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.toString().contains("渋谷駅前店"));
        assertTrue(texts.toString(), texts.contains("Burgers") && texts.contains("Drinks"));
        assertTrue(texts.toString(), texts.toString().contains("Hamburger meal") && texts.toString().contains("590"));

        // a side without sets or additions opens its details with its price
        ((androidx.viewpager.widget.ViewPager) menu.findViewById(R.id.viewPager)).setCurrentItem(texts.indexOf("Sides") - texts.indexOf("Meals"));
        Host.settle(2);
        texts = Screens.texts(menu.getWindow().getDecorView());
        View row = find(menu.getWindow().getDecorView(), "Fries M");
        assertTrue(texts.toString(), row != null);
        while (!(row instanceof androidx.cardview.widget.CardView)) row = (View) row.getParent();
        row.performClick();
        Host.settle(2);
        Activity details = Screens.opened(jp.co.ralnotra.android.overflow.view.product.details.ProductDetailsActivity.class);
        Host.settle(3);
        String shown = Screens.texts(details.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Fries M") && shown.contains("330"));
    }

    /** The unavailable-product notice, continued after the screen is recreated, still reaches its caller. */
    @Test
    public void theUnavailableProductNoticeContinuedAfterARotationReachesItsCaller() throws Exception {
        Host.openMain();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        boolean[] continued = {false};
        WithoutItemDialogFragment.Companion.show(screen.get().getSupportFragmentManager(), () -> continued[0] = true);
        Host.settle(1);
        screen.recreate();
        Host.settle(1);
        ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("WithoutItemDialogFragment"))
                .requireDialog().findViewById(R.id.tvContinueOrder).performClick();
        assertTrue(continued[0]);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
