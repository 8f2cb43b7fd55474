package net.norteza.inoty2.a;

import android.view.View;

import iandroid.concurrent.TaskExecutor;

import net.norteza.inoty2.PriorityTask;

/**
 * Click listener placed on notification action buttons in place of their original handler.
 */
class ClickWrapper implements View.OnClickListener {
    final View.OnClickListener listener;
	final NotificationEntry entry;
    
	ClickWrapper(NotificationEntry entry, View.OnClickListener listener) {
		this.entry = entry;
		this.listener = listener;
	}

	// Runs the original click handler through the task executor.
	@Override
	public void onClick(View v) {
    	// The original handler is not called here. It is handed to TaskExecutor as a PriorityTask
    	// with the lowest priority value, so it runs before any other waiting task.
    	ClickRunnable runnable = new ClickRunnable(this, v);
    	PriorityTask task = new PriorityTask(Integer.MIN_VALUE, runnable);
        TaskExecutor.execute(task);
	}
}
