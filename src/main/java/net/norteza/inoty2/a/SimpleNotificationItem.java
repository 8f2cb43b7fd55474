/*
 * List item described by plain fields instead of a Notification: optional priority and badge
 * count, key, time and title. The constructor passes null, so its package name starts as null.
 */
package net.norteza.inoty2.a;

import iandroid.os.NotificationInfo;
import iandroid.util.ObjectUtils;

public class SimpleNotificationItem extends NotificationItem {
	private boolean hasPriority;
	private int priority;
	private boolean hasBadgeCount;
	private int badgeCount;
	private String key;
	private long when;
	private String title;
    
    protected SimpleNotificationItem() {
        super(null);
    }
    
    public CharSequence getKey()
    {
        return key;
    }
    
    @Override
    public long getWhen()
    {
         return when;
    }
    
    @Override
    public CharSequence getTitle()
    {
        return title;
    }
    
    @Override
    public boolean equals(Object o)
    {
        boolean equal = false;
        if (this == o) {
            equal = true;
        } else if (!(o instanceof SimpleNotificationItem)) {
            equal = false;
        } else {
        	SimpleNotificationItem other = (SimpleNotificationItem)o;
            NotificationInfo.NotificationId id = getId();
            NotificationInfo.NotificationId otherId = other.getId();
            // Matches when both ids exist and are equal. Otherwise, including when both ids exist
            // but differ, it matches by package, presence flags, priority and badge only where
            // present, and key.
            if (((id != null) && (otherId != null) && (id.equals(otherId))) || (ObjectUtils.areEqual(other.getPackageName(), getPackageName()) && (hasPriority == other.hasPriority) && (hasBadgeCount == other.hasBadgeCount) && ((!hasPriority) || (priority == other.priority)) && ((!hasBadgeCount) || (badgeCount == other.badgeCount)) && (ObjectUtils.areEqual(key, other.key)))) {
                equal = true;
            }
        }
        return equal;
    }
    
    @Override
    public int hashCode()
    {
         NotificationInfo.NotificationId id = getId();
        int hash;
        if (id == null)
        {
            // Without an id, package, priority, badge and key are folded with factor 31 and
            // negated. E.g. package hash 2, no priority, badge 1 and no key give (62 * 31 + 1) *
            // 31 = 59613, so the hash is -59613.
            String packageName = getPackageName();
            int packageHash = packageName == null ? 0 : packageName.hashCode();
            int priorityHash = packageHash * 31 + (hasPriority ? priority : 0);
            int badgeHash = priorityHash * 31 + (hasBadgeCount ? badgeCount : 0);
            hash = -Math.abs(badgeHash * 31 + (key != null ? key.hashCode() : 0));
        }
        else
        {
            // With an id, the hash is the absolute value of the id's hash.
            hash = Math.abs(id.hashCode());
        }
        return hash;
    }

}
