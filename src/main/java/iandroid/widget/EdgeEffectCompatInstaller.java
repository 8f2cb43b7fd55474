package iandroid.widget;

import android.support.v4.widget.t;

import iandroid.util.ReflectionUtils;

public class EdgeEffectCompatInstaller {

	/**
	 * Sets the static IMPL field of t to a new instance of the named class; any failure is
	 * swallowed and leaves the field unchanged.
	 */
	public static void installBaseEdgeEffect() {
		try {
			ReflectionUtils.setStaticField(t.class, "IMPL",
					ReflectionUtils.newInstance("android.support.v4.widget.EdgeEffectCompat$BaseEdgeEffectImpl"));
		} catch (Throwable e) {}
	}
	
}
