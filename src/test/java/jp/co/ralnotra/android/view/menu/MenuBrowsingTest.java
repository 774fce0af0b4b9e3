package jp.co.ralnotra.android.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * Menu browsing through the app's menu link, in Japanese (the origin tab shows only then): the CMS's collections and
 * products, a product's allergens and origins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class MenuBrowsingTest {

    @Test
    public void theMenuShowsTheCmsProductsAndAProductsAllergensAndOrigins() throws Exception {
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
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("バーガー", "ドリンク")));
        // The products its list is given (fragment_menu_list.xml gives the list no layout manager yet).
        List<String> products = new ArrayList<>();
        RecyclerView list = menu.findViewById(R.id.rvProductGroup);
        for (Object group : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            for (ProductMenu product : ((MenuCollectionGroup) group).getProducts()) {
                products.add(product.getRealName());
            }
        }
        assertTrue(products.toString(), products.containsAll(Arrays.asList("ダブルバーガー", "エッグサンド")));

        // The product's allergens, every one the CMS names, highlighted where the product's data marks it, and its
        // origins.
        assertTrue(detail instanceof MenuDetailActivity);
        detail.findViewById(R.id.tvMenuInfo).performClick();
        ViewPager tabs = Host.follow(detail).findViewById(R.id.viewPager);
        List<String> names = new ArrayList<>();
        List<String> marked = new ArrayList<>();
        for (View row : rows(tabs.findViewById(R.id.recycler_view))) {
            if (row.getId() == R.id.rootLayout) {
                String name = ((TextView) row.findViewById(R.id.menu_name)).getText().toString();
                names.add(name);
                if (((ColorDrawable) row.getBackground()).getColor() == row.getContext().getColor(R.color.c_f7b500_20)) {
                    marked.add(name);
                }
            }
        }
        assertEquals(Arrays.asList("小麦", "乳", "卵", "大豆"), names);
        assertEquals(Arrays.asList("小麦", "乳", "大豆"), marked);
        tabs.setCurrentItem(2);
        Host.settle(1);
        List<String> origins = new ArrayList<>();
        for (View row : rows(tabs.getChildAt(tabs.getChildCount() - 1).findViewById(R.id.recycler_view))) {
            origins.addAll(Host.texts(row));
        }
        assertTrue(origins.toString(), origins.containsAll(Arrays.asList("ビーフパティ", "牛肉: オーストラリア\n日本")));
    }

    /** The rows that the list binds (activity_new_menu_info.xml gives its pager no height yet). */
    @SuppressWarnings("unchecked")
    private static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(row.itemView);
        }
        return rows;
    }
}
