/*
 * Hands each screen broadcast to a ScreenEventTask on the shared executor, so onReceive returns at
 * once; disableComponent lets that task switch this receiver off through the package manager.
 */
package com.aldelio.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jalvelia.pns.TaskExecutor;
import com.aldelio.pns.Application;

/**
 * listen screen events
 * 
 */
public class ScreenEventReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		TaskExecutor.submit(new ScreenEventTask(this, intent));
	}

	// disable this receiver without killing the app
	final void disableComponent() {
		ComponentName component = new ComponentName(Application.context,
				ScreenEventReceiver.class);
		Application.context.getPackageManager().setComponentEnabledSetting(component,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}
}
