/*
 * Groups the notifications of one app, identified by package and launch activity, into a header
 * node with a newest-first list of items. Each insert, removal or replacement is reported to the
 * attached NotificationAdapter so it can renumber its rows. Each real change of the summed count
 * goes to the GroupChangeListener. The icon is scaled to header size and passed to the
 * IconListeners. The adapter reads the group's new item list when notified, so every mutator
 * changes items before calling it.
 */
package net.norteza.inoty2.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import iandroid.os.NotificationInfo;
import iandroid.util.ListUtils;
import iandroid.util.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.norteza.inoty2.R;

public class AppGroup extends ListNode {
    private String packageName;
    private String activityName;
    private String label;
    private boolean loading;
    /**
     * Cached hashCode, where 0 means not yet computed, so a group whose XOR comes out as 0
     * recomputes it on each call.
     */
    private int hash = 0;
    private Bitmap icon;
    /**
     * Newest first: addItem inserts at index 0, and the adapter's item slots are these positions
     * plus one.
     */
    private ArrayList items = new ArrayList();
    private NotificationAdapter adapter;
    private Context context;
    private GroupChangeListener listener;
	private List iconListeners;
    
    private AppGroup(Context context, String packageName, String activityName, String label)
    {
        // Holds the application context instead of the caller's, possibly shorter-lived, context;
        // setIcon reads resources through it.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        this.activityName = activityName;
        this.label = label;
    }
    
    public void setAdapter(NotificationAdapter notificationAdapter)
    {
        adapter = notificationAdapter;
    }
    
    public String getLabel()
    {
         return label;
    }
    
    /**
     * Returns null when resolveActivity finds nothing for the package. An empty activity label
     * falls back to the application label, and if that lookup throws, the empty label is kept.
     */
    public static AppGroup create(Context context, String packageName)
    {
        AppGroup appGroup = null;
    	PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = PackageUtils.resolveActivity(packageManager, packageName);
        if (resolveInfo != null)
        {
            String name = resolveInfo.activityInfo.name;
            String appLabel = resolveInfo.loadLabel(packageManager).toString();
            if (TextUtils.isEmpty(appLabel)) {
                try {
                    appLabel = packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            appGroup = new AppGroup(context, packageName, name, appLabel);
        }
        return appGroup;
    }
    
    @Override
    public boolean equals(Object obj)
    {
    	boolean equal = true;
        if (this != obj)
        {
            if (!(obj instanceof AppGroup)) {
                equal = false;
            } else {
            	AppGroup other = (AppGroup)obj;
                // Identity is package plus activity only; label, items, icon and count are
                // ignored, which matches hashCode.
                if ((!packageName.equals(other.packageName)) || (!activityName.equals(other.activityName))) {
                	equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        if (hash == 0) {
            hash = (packageName.hashCode() ^ activityName.hashCode());
        }
        return hash;
    }
    
    public String getPackageName()
    {
         return packageName;
    }
    
    public String getActivityName()
    {
         return activityName;
    }
    
    public Bitmap getIcon()
    {
         return icon;
    }
    
    public void setIcon(Bitmap bitmap)
    {
    	boolean changed = false;
        if (bitmap == null)
        {
            if (icon != null)
            {
                icon = null;
                changed = true;
            }
        }
        else
        {
            Resources resources = context.getResources();
            // Scaled with filtering to the same header dimensions NotificationAdapter reads.
            icon = Bitmap.createScaledBitmap(bitmap, resources.getDimensionPixelSize(R.dimen.header_icon_width), resources.getDimensionPixelSize(R.dimen.header_icon_height), true);
            changed = true;
        }
        // Every call ends the loading state, even one that changes nothing. Listeners hear only of
        // a real change, so clearing an icon that is already null is silent.
        loading = false;
        if (changed) {
            notifyIconListeners(icon);
        }
    }
    
    private void notifyIconListeners(Bitmap bitmap) {
		if (iconListeners != null) {
            for (Iterator it = iconListeners.iterator(); it.hasNext();) {
				IconListener l = (IconListener) it.next();
				l.onIconLoaded(bitmap);
			}
        }
	}
    
    public void addItem(NotificationItem item)
    {
        // The item goes in before the adapter is told, because the adapter reads the new item
        // count to renumber the rows after it.
        items.add(0, item);
        if (adapter != null) {
            adapter.notifyGroupItemsInserted(this, 0, 1);
        }
        item.setSubText(label);
        int count = item.getCount();
        // Only positive counts add to the total, e.g. a total of 3 plus an item counting 2 gives
        // 5.
        if (count > 0) {
            setCount(count + getCount());
        }
    }
    
    public void clear()
    {
        // The size is read first, because the adapter, when notified, already sees zero items and
        // its renumbering loop does nothing.
        int count = items.size();
        items.clear();
        if (adapter != null) {
            adapter.notifyGroupItemsRemoved(this, 0, count);
        }
        setCount(0);
    }
    
    public void removeItem(NotificationItem item)
    {
        int position = items.indexOf(item);
        if (position != -1) {
            removeItemAt(position);
        }
    }
    
    public void removeItemAt(int position)
    {
        // Removed before notifying for the same reason as in addItem; an out-of-range position
        // throws from List.remove.
        int count = ((NotificationItem)items.remove(position)).getCount();
        if (adapter != null) {
            adapter.notifyGroupItemsRemoved(this, position, 1);
        }
        if (count > 0) {
            setCount(getCount() - count);
        }
    }
    
    public NotificationItem removeById(int id,
			String tag) {
        int size = items.size();
        for (int i = 0; i < size; i++)
        {
        	NotificationItem item = (NotificationItem)items.get(i);
            NotificationInfo.NotificationId notificationId = item.getId();
            // The first match wins, and a null id never matches. Tags compare with
            // TextUtils.equals, so two null tags match.
            if ((notificationId != null) && (notificationId.id == id) && (TextUtils.equals(notificationId.tag, tag)))
            {
                removeItemAt(i);
                return item;
            }
        }
        return null;
    }
    
    public void setListener(GroupChangeListener groupChangeListener)
    {
        listener = groupChangeListener;
    }
    
    @Override
    public void setCount(int count)
    {
        // An unchanged count does nothing, so the listener fires only after a real change.
        if (getCount() != count)
        {
            super.setCount(count);
            if (listener != null) {
                listener.onGroupChanged(this);
            }
        }
    }
    
    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }
    
    public boolean isLoading()
    {
         return loading;
    }

	public void addIconListener(IconListener l) {
		// The field takes whatever list ListUtils returns, so it may stay null, and
		// notifyIconListeners skips a null list.
		iconListeners = ListUtils.add(iconListeners, l, null);
	}
	
	public void removeIconListener(IconListener l) {
		iconListeners = ListUtils.remove(iconListeners, l, null);
    }

	public int getItemCount() {
		return items.size();
	}

	// Replaces an equal item in place, or adds the item if there is none.
	@SuppressWarnings({"rawtypes", "unused"})
	public boolean updateItem(NotificationItem item)
    {
        int size = items.size();
        int i = 0;
        while (i < size)
        {
        	ListNode oldNode = (ListNode)items.get(i);
            // Matching uses the stored node's equals, so the rule depends on its type, e.g. id or
            // package for NotificationEntry.
            if (oldNode.equals(item))
            {
            	item.setSubText(label);
                items.set(i, item);
                if (adapter != null) {
                    // The item keeps its position, so the adapter gets a change, not a removal and
                    // insert.
                    adapter.notifyGroupChanged(this, i);
                }
                // The total moves by the difference, so 5 with an old item of 2 and a new one of 3
                // becomes 6. Unlike addItem, non-positive counts also count here.
                setCount(getCount() - oldNode.getCount() + item.getCount());
                return true;
            }
            i++;
        }
        addItem(item);
        return false;
    }

	public NotificationItem getItem(int position)
    {
         return (NotificationItem)items.get(position);
    }
}
