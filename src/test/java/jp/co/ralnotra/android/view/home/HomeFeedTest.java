package jp.co.ralnotra.android.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HOME tab: the news from the CRM's advertisements, the CMS's home banners and announcements. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void theHomeShowsTheNewsAndBannersTheServersHold() throws Exception {
        Activity main = Host.openMain();
        Host.settle(3);

        // The running advertisements of the CRM and banners of the CMS (the ended ones left out), by weight.
        List<String> titles = new ArrayList<>();
        RecyclerView news = main.findViewById(R.id.rvNews);
        for (Object item : ((BaseQuickAdapter<?, ?>) news.getAdapter()).getData()) {
            titles.add(((News) item).getTitle());
        }
        assertEquals(Arrays.asList("ダブルバーガー新登場", "冬の新作バーガー", "朝のセットがお得"), titles);
        assertTrue(Host.texts(news).contains("一部店舗で営業時間を変更しています"));
    }
}
