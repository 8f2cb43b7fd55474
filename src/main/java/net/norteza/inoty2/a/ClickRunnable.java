/*
 * Runnable queued by ClickWrapper that calls the wrapper's original click listener with the
 * clicked view.
 */
package net.norteza.inoty2.a;

import android.view.View;

class ClickRunnable implements Runnable {
	final View view;
	final ClickWrapper wrapper;

	ClickRunnable(ClickWrapper wrapper, View view) {
		this.wrapper = wrapper;
		this.view = view;
	}

	@Override
	public void run() {
		wrapper.listener.onClick(view);
	}
}
