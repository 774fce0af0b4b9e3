package jp.co.ralnotra.android.view.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.co.ralnotra.android.Host;
import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.Announcement;
import jp.co.ralnotra.android.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HOME tab: the news from the CRM's advertisements, the CMS's home banners and announcements. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void theHomeShowsTheNewsAndBannersTheServersHold() throws Exception {
        FragmentActivity main = (FragmentActivity) Host.openMain();
        Host.settle(3);

        // The news list: the running advertisements of the CRM and banners of the CMS (the ended ones left out),
        // in the order the banner-ranking server gives: the CMS's banner, alone of its kind, before the two
        // advertisements, which keep their order by weight.
        List<String> titles = new ArrayList<>();
        RecyclerView news = main.findViewById(R.id.rvNews);
        for (Object item : ((BaseQuickAdapter<?, ?>) news.getAdapter()).getData()) {
            titles.add(((News) item).getTitle());
        }
        assertEquals(Arrays.asList("冬の新作バーガー", "ダブルバーガー新登場", "朝のセットがお得"), titles);

        // The announcements that the home's notifier is given.
        HomeNewFragment home = null;
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : root.getChildFragmentManager().getFragments()) {
                home = child instanceof HomeNewFragment ? (HomeNewFragment) child : home;
            }
        }
        List<String> announced = new ArrayList<>();
        for (Announcement announcement : new ViewModelProvider(home).get(HomeViewModel.class)
                .getAnnouncementList().getValue().getData().getAnnouncements()) {
            announced.add(announcement.getTitle());
        }
        assertEquals(Collections.singletonList("一部店舗で営業時間を変更しています"), announced);
    }
}
