/*
 * Queues system broadcasts as SystemEventTask jobs on the shared executor and drops them while no
 * app is registered; tasks can call runDelayed to schedule a DelayedSystemEventTask.
 */
package com.aldelio.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.TaskExecutor;
import com.aldelio.pns.service.RegistrationService;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * listen to system events
 * 
 */
public class SystemEventReceiver extends BroadcastReceiver {
	// delay before a system event is handled
	private static final long POLL_INTERVAL_IN_MILLS = 7L * 1000;
	/**
	 * A fair lock and a last-event time, package-visible and shared with the task classes.
	 */
	static final Lock lock = new ReentrantLock(true);
	static long lastEventTime = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!RegistrationService.hasRegisteredApps)
			return;
		TaskExecutor.submit(new SystemEventTask(this, intent));
	}

	final void runDelayed(long intervalMills, boolean noResumeService,
			String cause) {
		// The executor delay is always the fixed 7 seconds; intervalMills is only handed to the
		// task.
		TaskExecutor.executeDelayed(
				new DelayedSystemEventTask(this, intervalMills,
						noResumeService, cause), POLL_INTERVAL_IN_MILLS);
	}
}
