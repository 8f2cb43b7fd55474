package iandroid.widget;

import android.support.v4.widget.EdgeEffectCompat;

import iandroid.util.ReflectionUtils;

public class EdgeEffectCompatInstaller {

	/**
	 * Sets the static IMPL field of EdgeEffectCompat to a new instance of the named class; any
	 * failure is swallowed and leaves the field unchanged.
	 */
	public static void installBaseEdgeEffect() {
		try {
			ReflectionUtils.setStaticField(EdgeEffectCompat.class, "IMPL",
					ReflectionUtils.newInstance("android.support.v4.widget.EdgeEffectCompat$BaseEdgeEffectImpl"));
		} catch (Throwable e) {}
	}
	
}
