package iandroid.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * ViewGroup's protected attach/detach calls (no layout pass) and View's parent, by reflection.
 */
public final class ViewGroupUtils {
    private static final Method ATTACH;
    private static final Method DETACH;
    private static final Field PARENT;

    static {
        try {
            ATTACH = ViewGroup.class.getDeclaredMethod("attachViewToParent", View.class, int.class,
                    ViewGroup.LayoutParams.class);
            DETACH = ViewGroup.class.getDeclaredMethod("detachViewFromParent", int.class);
            PARENT = View.class.getDeclaredField("mParent");
            ATTACH.setAccessible(true);
            DETACH.setAccessible(true);
            PARENT.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ViewGroupUtils() {
    }

    public static void attachViewToParent(ViewGroup group, View child, int index) {
        invoke(ATTACH, group, child, index, child.getLayoutParams());
    }

    public static void detachViewFromParent(ViewGroup group, int index) {
        invoke(DETACH, group, index);
    }

    public static void setParent(View view, ViewParent parent) {
        try {
            PARENT.set(view, parent);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Method method, ViewGroup group, Object... args) {
        try {
            method.invoke(group, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
