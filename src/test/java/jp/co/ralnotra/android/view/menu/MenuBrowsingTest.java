package jp.co.ralnotra.android.view.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu browsing from the home: the CMS's collections and products, a product's detail and its allergens. */
@RunWith(RobolectricTestRunner.class)
public class MenuBrowsingTest {

    /** The shown views with the id under the view. */
    private static List<View> views(View view, int id, List<View> found) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view.getId() == id) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views(((ViewGroup) view).getChildAt(i), id, found);
                }
            }
        }
        return found;
    }

    @Test
    public void theMenuShowsTheCmsProductsAndAProductsAllergens() throws Exception {
        Activity main = Host.openMain();
        main.findViewById(R.id.menuLayout).performClick();
        Activity menu = Host.follow(main);
        List<String> texts = Host.texts(menu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("バーガー", "ドリンク", "ダブルバーガー", "エッグサンド")));

        for (View card : views(menu.getWindow().getDecorView(), R.id.cardView, new ArrayList<>())) {
            if (Host.texts(card).contains("ダブルバーガー")) {
                card.performClick();
                break;
            }
        }
        Activity detail = Host.follow(menu);
        assertTrue(detail instanceof MenuDetailActivity);
        detail.findViewById(R.id.tvMenuInfo).performClick();
        Activity info = Host.follow(detail);

        // Every allergen the CMS names, highlighted where the product's data marks it.
        List<String> marked = new ArrayList<>();
        List<View> rows = views(info.getWindow().getDecorView(), R.id.rootLayout, new ArrayList<>());
        for (View row : rows) {
            String name = ((TextView) row.findViewById(R.id.menu_name)).getText().toString();
            if (((ColorDrawable) row.getBackground()).getColor() == info.getColor(R.color.c_f7b500_20)) {
                marked.add(name);
            }
        }
        assertEquals(4, rows.size());
        assertEquals(Arrays.asList("小麦", "乳", "大豆"), marked);
    }
}
