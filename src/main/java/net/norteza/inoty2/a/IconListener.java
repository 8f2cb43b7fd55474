/*
 * Callback that AppGroup.setIcon fires with the scaled icon, or with null when the icon is
 * cleared.
 */
package net.norteza.inoty2.a;

import android.graphics.Bitmap;

public interface IconListener {
	void onIconLoaded(Bitmap icon);
}
