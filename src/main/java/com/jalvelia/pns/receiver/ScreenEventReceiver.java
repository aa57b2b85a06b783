/*
 * Forwards each broadcast it receives to handleScreenEvent of a SystemEventHandler. The handler is
 * created on the first delivery and belongs to this receiver only, not to SystemEventReceiver.
 */
package com.jalvelia.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.SystemEventHandler;

public class ScreenEventReceiver extends BroadcastReceiver {
    private SystemEventHandler screenEventHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field starts null, so the handler is created before its first use below.
        ensureHandler();
        screenEventHandler.handleScreenEvent(intent);
    }

    private void ensureHandler() {
        if (screenEventHandler == null) {
            screenEventHandler = new SystemEventHandler();
        }
    }
}
