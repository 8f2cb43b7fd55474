/*
 * Base for list items: package name, notification id, and a sub text that AppGroup sets to its
 * label when an item is added or replaced. Subclasses supply time and title, and getNotification
 * gives null unless overridden, as NotificationEntry does.
 */
package net.norteza.inoty2.a;

import android.app.Notification;

import iandroid.os.NotificationInfo;

public abstract class NotificationItem extends ListNode {
	private String packageName;
	private String subText;
	private NotificationInfo.NotificationId notificationId;

	public NotificationItem(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public NotificationInfo.NotificationId getId() {
		return notificationId;
	}

	public void setId(NotificationInfo.NotificationId notificationId) {
		this.notificationId = notificationId;
	}

	public void setSubText(String subText) {
		this.subText = subText;
	}

	public String getSubText() {
		return subText;
	}

	public Notification getNotification() {
		return null;
	}

	public abstract long getWhen();

	public abstract CharSequence getTitle();
}
