/*
 * Forwards each broadcast it receives to handleNetworkEvent of its own SystemEventHandler. The
 * handler is created on the first delivery and is separate from the one ScreenEventReceiver holds.
 */
package com.jalvelia.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.SystemEventHandler;

public class SystemEventReceiver extends BroadcastReceiver {
    private SystemEventHandler systemEventHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field starts null, so the handler is created before its first use below.
        ensureHandler();
        systemEventHandler.handleNetworkEvent(intent);
    }

    private void ensureHandler() {
        if (systemEventHandler == null) {
            systemEventHandler = new SystemEventHandler();
        }
    }
}
