package iandroid.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class PackageUtils {
    private PackageUtils() {
    }

    /**
     * The package's launcher activity, or null when it has none.
     */
    public static ResolveInfo resolveActivity(PackageManager packageManager, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list.isEmpty() ? null : list.get(0);
    }
}
