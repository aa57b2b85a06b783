/*
 * Routes screen and network broadcasts to background tasks and schedules delayed service checks.
 * The static fair lock and lastEventTime are shared with NetworkEventTask and DelayedCheckTask, so
 * that only the newest event's check acts.
 */
package com.jalvelia.pns;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalvelia.pns.receiver.ScreenEventReceiver;
import com.jalvelia.pns.service.TaskExecutors;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SystemEventHandler implements ContextHolder {

	static final String TAG = SystemEventHandler.class.getName();
	
	/**
	 * Fair, so waiting threads get the lock in the order they asked for it.
	 */
	static final Lock lock = new ReentrantLock(true);
	static long lastEventTime;

	public void handleScreenEvent(Intent intent) {
		TaskExecutors.executeInBackground(new ScreenEventTask(this, intent));
	}

	final void disableScreenReceiver() {
		ComponentName receiver = new ComponentName(Application.context, ScreenEventReceiver.class);
		Application.context.getPackageManager().setComponentEnabledSetting(
						receiver,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						PackageManager.DONT_KILL_APP);
	}

	public void handleNetworkEvent(Intent intent) {
		// While nothing is registered, network events are dropped before any task runs, so they do
		// not even update lastEventTime.
		if(!PushRegistry.hasRegistrations) {
			return;
		}
		TaskExecutors.executeInBackground(new NetworkEventTask(this, intent));
	}

	/**
	 * Each check runs 7000 ms later and acts only if eventTime is still the latest stamp at that
	 * moment.
	 */
	final void scheduleCheck(long eventTime, boolean restart, String cause) {
		TaskExecutors
				.schedule(new DelayedCheckTask(this, eventTime, restart, cause), 7000L);
	}
}
