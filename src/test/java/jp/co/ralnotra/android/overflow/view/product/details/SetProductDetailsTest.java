/*
 * Checks the product details screens in two ways. A unit test puts an order item straight into the
 * shared cart and loads it into the single-edit view model by its id. A Robolectric walk goes from
 * the store finder to the store menu and into a set product's details, then changes the set's
 * drink. The walk depends on StoreFinderTest.at and OrderCheckoutTest.at running before the main
 * screen opens, and on Host.settle after each click so the next screen and its data are in place.
 * The cart is a shared singleton, so the unit test empties it at the end.
 */
package jp.co.ralnotra.android.overflow.view.product.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.order.OrderCheckoutTest;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.databinding.ListComboItemPocBinding;
import jp.co.ralnotra.android.databinding.ProductChoiceListItemPocBinding;
import jp.co.ralnotra.android.overflow.view.product.StoreMenuActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderTest;
import jp.co.ralnotra.android.view.mop.ProductManager;
import jp.co.ralnotra.android.view.mop.Cart.Cart;
import jp.co.ralnotra.android.view.mop.productDetails.ProductDetailsSingleEditViewModel;

import com.dorreria.orderandpay.sdk.orders.models.OrderItem;
import com.dorreria.orderandpay.sdk.stores.models.Product;
import com.google.gson.Gson;

@RunWith(RobolectricTestRunner.class)
public class SetProductDetailsTest {

    /**
     * Runs after each test to put Joda's clock back on the system time, so a fixed time does not
     * carry into later tests.
     */
    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** A cart item whose product has no images opens for editing with its quantity. */
    @Test
    public void aCartItemWithoutImagesOpensForEditing() {
        // Gson builds the product from JSON with an empty image list, the case under test; fields
        // missing from the JSON keep Gson's defaults.
        Product product = new Gson().fromJson("{\"productCode\":1001,\"productImages\":[]}", Product.class);
        // The id "edit-1" is what loadData looks up below, and the quantity 2 is what the model
        // must report back.
        OrderItem item = new OrderItem(2, 330.0, false, null, null, false, 1001, "Fries M", null, false, product,
                null, null, null, "edit-1", null);
        // Replacing the cart's items makes this item the only one the model can find by id.
        Cart.Companion.sharedInstance().clearAndSetOrderItems(Collections.singletonList(item));
        ProductDetailsSingleEditViewModel model = new ProductDetailsSingleEditViewModel();
        // loadData looks the cart item up by its id and fills the model's quantity, which is read
        // back directly with getValue.
        model.loadData("edit-1");
        assertEquals(Integer.valueOf(2), model.getQuantity().getValue());
        // The cart outlives the test, so it is emptied to keep later tests from seeing this item.
        Cart.Companion.sharedInstance().clearOrderItems();
    }

    /** A set product tapped on the store's menu opens its set screen, where the drink chosen changes the price. */
    @Test
    public void aSetOpensItsSetScreenAndItsDrinkChangesThePrice() throws Exception {
        // The device location and the app clock are set before the main screen opens, so the
        // finder lists the store and the store counts as open.
        StoreFinderTest.at(RuntimeEnvironment.getApplication(), 35.6590, 139.7010);
        OrderCheckoutTest.at(12); // the app's clock at noon in Tokyo, when the store is open
        Activity main = Host.openMain();
        Member.signUp("sets@example.com");
        ProductManager.INSTANCE.checkOrder(main, null, false, false, false, false);
        Activity finder = Screens.opened(StoreFinderActivity.class);
        Host.settle(3);
        // The store rows sit in the first child of storeLayout; the first row's card is the one
        // tapped.
        ViewGroup stores = (ViewGroup) ((ViewGroup) finder.findViewById(R.id.storeLayout)).getChildAt(0);
        Screens.texts(stores);
        ((jp.co.ralnotra.android.databinding.StoreListItemOverflowBinding) DataBindingUtil.getBinding(stores.getChildAt(0))).cardView.performClick();
        Host.settle(2);
        Activity menu = Screens.opened(StoreMenuActivity.class);
        Host.settle(3);
        Screens.texts(menu.getWindow().getDecorView());
        // find returns the TextView whose text equals the name exactly; the loop below climbs to
        // the enclosing CardView, which takes the click.
        View row = find(menu.getWindow().getDecorView(), "Hamburger meal");
        while (!(row instanceof androidx.cardview.widget.CardView)) row = (View) row.getParent();
        row.performClick();
        Host.settle(2);
        Activity details = Screens.opened(ProductDetailsActivity.class);
        Host.settle(3);
        // The combo list shows the set's parts in order (burger, side, drink), so index 2 below is
        // the drink row.
        RecyclerView rows = details.findViewById(R.id.product_combo_recyclerView);
        assertEquals(Arrays.asList("Hamburger", "Fries M", "Cola M"), Screens.texts(rows));
        // 590 is the set's price with its default drink.
        assertTrue(Screens.texts(details.getWindow().getDecorView()).contains("590"));

        // the drink row opens the drink choices; the cafe latte costs 60 yen more
        ((ListComboItemPocBinding) DataBindingUtil.getBinding(rows.getChildAt(2))).additionalChoicesSideEditButton.performClick();
        Host.settle(2);
        Screens.texts(rows);
        // The latte row is found by its text, then climbed to the nearest view with a data binding
        // (the list item's root), whose layout takes the click.
        View latte = find(rows, "Cafe latte M");
        while (DataBindingUtil.getBinding(latte) == null) latte = (View) latte.getParent();
        ((ProductChoiceListItemPocBinding) DataBindingUtil.getBinding(latte)).productChoiceListItemLl.performClick();
        Host.settle(2);
        assertTrue(Screens.texts(rows).contains("Cafe latte M"));
        List<String> shown = Screens.texts(details.getWindow().getDecorView());
        // The new price is 590 + 60 = 650, and the old 590 must no longer be shown anywhere on the
        // screen.
        assertTrue(shown.toString(), shown.contains("650") && !shown.contains("590"));
    }

    /**
     * Depth-first search: checks the view itself, then each child in order, and returns the first
     * exact text match, or null when there is none.
     */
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
