package net.norteza.inoty2.a;

import android.view.View;

import iandroid.concurrent.TaskExecutor;

import net.norteza.inoty2.PriorityTask;

/**
 * Click listener placed on notification action buttons in place of their original handler.
 */
class ClickWrapper implements View.OnClickListener {
    final View.OnClickListener listener;
	final NotificationEntry outer;
    
	ClickWrapper(NotificationEntry outer, View.OnClickListener listener) {
		this.outer = outer;
		this.listener = listener;
	}

	// Runs the original click handler through the task executor.
	@Override
	public void onClick(View v) {
    	// The original handler is not called here. It is handed to TaskExecutor as a PriorityTask
    	// with this fixed priority value.
    	ClickRunnable runnable = new ClickRunnable(this, v);
    	PriorityTask task = new PriorityTask(-2.1474836E09F, runnable);
        TaskExecutor.execute(task);
	}
}
