package iandroid.os;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

/**
 * A posted notification as a NotificationListenerService gets it.
 */
public class NotificationInfo {
    public final String packageName;
    public final Notification notification;
    public final NotificationId id;

    public NotificationInfo(StatusBarNotification sbn) {
        packageName = sbn.getPackageName();
        notification = sbn.getNotification();
        id = new NotificationId(sbn.getId(), sbn.getTag());
    }

    /**
     * The id and tag the notification was posted with; the tag may be null.
     */
    public static class NotificationId {
        public final int id;
        public final String tag;

        public NotificationId(int id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof NotificationId && ((NotificationId) o).id == id
                    && TextUtils.equals(((NotificationId) o).tag, tag);
        }

        @Override
        public int hashCode() {
            return 31 * id + (tag == null ? 0 : tag.hashCode());
        }
    }
}
