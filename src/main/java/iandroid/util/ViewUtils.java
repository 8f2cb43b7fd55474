package iandroid.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.Field;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The view's click listener, read from its ListenerInfo; null when it has none or the
     * platform keeps it elsewhere.
     */
    public static View.OnClickListener getOnClickListener(View view) {
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listenerInfo = info.get(view);
            if (listenerInfo == null) {
                return null;
            }
            Field click = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            return (View.OnClickListener) click.get(listenerInfo);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
