/*
 * Signs up a new member, then finishes an order for store 13001 through OrderRepositoryTest's
 * helpers. It then walks from the main screen through the user centre to the order history list,
 * and from there to that order's details. Both screens are checked for the item's Japanese name,
 * the amount 700, and the display order number the finished order carries.
 */
package jp.co.ralnotra.android.overflow.view.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.Screens;
import jp.co.ralnotra.android.overflow.network.repositorys.OrderRepositoryTest;
import jp.co.ralnotra.android.view.home.UserCenterActivity;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * The order history that the user centre opens lists the member's finished order from the order server, and the
     * order tapped there shows its items and total.
     */
    @Test
    public void theHistoryListsAFinishedOrderAndOpensItsDetails() throws Exception {
        Activity main = Host.openMain();
        Member.signUp("history@example.com");
        // The order is finished before any screen opens, so the history already holds it when its
        // list loads. Two of item 2010 give the 700 checked on both screens.
        McdOrder.Order order = OrderRepositoryTest.finish(OrderRepositoryTest.apiStore("13001"), OrderRepositoryTest.item(2010, "Fries M", 2));

        main.findViewById(R.id.mainLlUser).performClick();
        Activity userCenter = Screens.opened(UserCenterActivity.class);
        userCenter.findViewById(R.id.orderLayout).performClick();
        Host.settle(1);
        Activity orders = Screens.opened(OrdersActivity.class);
        Host.settle(3);
        RecyclerView list = orders.findViewById(R.id.rvOrderList);
        List<String> listed = Screens.texts(list);
        // The list shows the item name with a trailing newline, and List.contains matches whole
        // texts, so the expected string includes "\n".
        assertTrue(listed.toString(), listed.contains("フライドポテト M\n") && listed.contains("700") && listed.contains(order.getDisplayOrderNumber()));

        // The first row of the history list is tapped to open the finished order.
        list.getChildAt(0).performClick();
        Host.settle(1);
        Activity details = Screens.opened(OrderDetailActivity.class);
        Host.settle(3);
        List<String> shown = Screens.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("700") && shown.contains(order.getDisplayOrderNumber()));
        // The details screen uses the same id rvOrderList for its item list, where the quantity is
        // shown as "x 2".
        List<String> items = Screens.texts(details.findViewById(R.id.rvOrderList));
        assertTrue(items.toString(), items.contains("フライドポテト M") && items.contains("x 2"));
    }
}
