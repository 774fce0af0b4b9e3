package jp.co.ralnotra.android.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.MenuCollectionGroup;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.util.ScreenTransitionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** Menu browsing through the app's menu link: the CMS's collections and products, a product's allergens. */
@RunWith(RobolectricTestRunner.class)
public class MenuBrowsingTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theMenuShowsTheCmsProductsAndAProductsAllergens() throws Exception {
        Activity main = Host.openMain();
        // The first run's tutorial, which MainActivity starts, is left aside.
        while (Shadows.shadowOf(main.getApplication()).getNextStartedActivity() != null) {
            continue;
        }

        // The app's menu link naming a product opens the menu, a tab for each collection with the first one's
        // products in its list, and the product's detail over it (the last started comes first).
        ScreenTransitionUtil.onClickThroughUrl(main.getString(R.string.urlScheme) + "://menu?code=1001", false);
        Host.settle(1);
        ShadowApplication started = Shadows.shadowOf(main.getApplication());
        Activity detail = Host.start(started.getNextStartedActivity());
        Activity menu = Host.start(started.getNextStartedActivity());
        List<String> texts = Host.texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Burgers", "Drinks")));
        // The products its list is given (fragment_menu_list.xml gives the list no layout manager yet).
        List<String> products = new ArrayList<>();
        RecyclerView list = menu.findViewById(R.id.rvProductGroup);
        for (Object group : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            for (ProductMenu product : ((MenuCollectionGroup) group).getProducts()) {
                products.add(product.getRealName());
            }
        }
        assertTrue(products.toString(), products.containsAll(Arrays.asList("Double Burger", "Egg Sandwich")));

        // The product's allergens: every one the CMS names, highlighted where the product's data marks it.
        assertTrue(detail instanceof MenuDetailActivity);
        detail.findViewById(R.id.tvMenuInfo).performClick();
        Activity info = Host.follow(detail);
        // The rows that the allergy tab's list binds (activity_new_menu_info.xml gives its pager no height yet).
        RecyclerView allergens = info.findViewById(R.id.viewPager).findViewById(R.id.recycler_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) allergens.getAdapter();
        List<String> names = new ArrayList<>();
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(allergens, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            if (row.itemView.getId() == R.id.rootLayout) {
                String name = ((TextView) row.itemView.findViewById(R.id.menu_name)).getText().toString();
                names.add(name);
                if (((ColorDrawable) row.itemView.getBackground()).getColor() == info.getColor(R.color.c_f7b500_20)) {
                    marked.add(name);
                }
            }
        }
        assertEquals(Arrays.asList("Wheat", "Milk", "Egg", "Soybean"), names);
        assertEquals(Arrays.asList("Wheat", "Milk", "Soybean"), marked);
    }
}
