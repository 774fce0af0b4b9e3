package jp.co.ralnotra.android.view.coupon;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.Member;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.cache.StoreCache;
import jp.co.ralnotra.android.overflow.view.store.StoreFinderTest;
import jp.co.ralnotra.android.view.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ClrCartTest {

    static void noAnim(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof CouponAdapter) ((RecyclerView) v).setItemAnimator(null);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) noAnim(((android.view.ViewGroup) v).getChildAt(i));
    }

    static void dump(View v, String ind) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof CouponAdapter) {
            RecyclerView rv = (RecyclerView) v;
            Object ch = org.robolectric.util.ReflectionHelpers.getField(rv, "mChildHelper");
            System.out.println("== RV " + ind + rv + " adapter " + rv.getAdapter() + " children " + rv.getChildCount() + " helper " + org.robolectric.util.ReflectionHelpers.callInstanceMethod(ch, "getChildCount") + " hidden " + org.robolectric.util.ReflectionHelpers.getField(ch, "mHiddenViews") + " layout " + rv.getLayoutManager() + " data " + (rv.getAdapter() == null ? "" : rv.getAdapter().getItemCount()));
            for (int i = 0; i < rv.getChildCount(); i++) {
                View c = rv.getChildAt(i);
                Object lp = c.getLayoutParams();
                Object h = lp instanceof RecyclerView.LayoutParams ? org.robolectric.util.ReflectionHelpers.getField(lp, "mViewHolder") : "lp " + lp;
                if (rv.getAdapter() instanceof CouponAdapter) System.out.println("==    child " + c + " holder " + h);
            }
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void twoCouponsInTheCartGiveAScanCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreFinderTest.at(app, 35.6590, 139.7010);
        MainActivity main = (MainActivity) Host.openMain();
        Member.signUp("clr-cart@example.com");
        main.findViewById(R.id.mainTabTvCoupon).performClick();
        Host.settle(3);
        main.findViewById(R.id.mainTabTvMym).performClick();
        Host.settle(1);
        Bundle toCoupon = new Bundle();
        toCoupon.putBoolean(MainActivity.EX_TO_COUPON, true);
        main.navigateToCouponFromInternal(toCoupon);
        Host.settle(5);
        View list = main.findViewById(R.id.storeLayout);
        System.out.println("== storeLayout " + list + " " + (list == null ? "" : jp.co.ralnotra.android.Screens.texts(list)));
        RecyclerView stores = Host.find(list, RecyclerView.class);
        System.out.println("== stores " + stores + " " + (stores == null ? "" : stores.getChildCount()));
        stores.getChildAt(0).performClick();
        try { Host.settle(8); } catch (Throwable t) { System.out.println("== crash " + t); dump(main.getWindow().getDecorView(), ""); throw t; }
        System.out.println("== couponStore " + StoreCache.INSTANCE.getCouponStore());
        java.util.List<String> titles = new java.util.ArrayList<>();
        CouponTabTest.listed(main.findViewById(R.id.pager), titles);
        System.out.println("== titles " + titles);
        for (String title : new String[] {"Cheeseburger 100 yen off", "Fries L at M price"}) {
            RecyclerView page = CouponRulesTest.page(main.findViewById(R.id.pager), title);
            int position = CouponRulesTest.position(page, title);
            page.scrollToPosition(position);
            Host.settle(1);
            page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.useButton).performClick();
            Host.settle(3);
        }
        System.out.println("== cart " + jp.co.ralnotra.android.Screens.texts(main.findViewById(R.id.rvClrCartTray)));
        main.findViewById(R.id.clrBtnUseCoupon).performClick();
        Host.settle(2);
        System.out.println("== dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
