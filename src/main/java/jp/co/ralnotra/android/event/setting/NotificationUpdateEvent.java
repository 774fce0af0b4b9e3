package jp.co.ralnotra.android.event.setting;

import java.util.List;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.Notification;

/** The stored notification flags, which decide the new-content dots of the drawer items. */
public class NotificationUpdateEvent extends BaseEvent {

    private List<Notification> notificationList;

    public List<Notification> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<Notification> notificationList) {
        this.notificationList = notificationList;
    }
}
