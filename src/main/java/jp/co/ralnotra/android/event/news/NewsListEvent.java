package jp.co.ralnotra.android.event.news;

import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.News;

/** The news list fetched by NewsJob; null when the fetch failed. */
public class NewsListEvent extends BaseEvent {

    private List<News> newsList;

    public List<News> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
    }
}
