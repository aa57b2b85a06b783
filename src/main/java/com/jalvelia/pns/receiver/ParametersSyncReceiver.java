/*
 * Forwards each broadcast it receives to a ParameterSync, which it creates on the first delivery
 * and then reuses for as long as this receiver instance lives.
 */
package com.jalvelia.pns.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvelia.pns.ParameterSync;

public class ParametersSyncReceiver extends BroadcastReceiver {
    private ParameterSync parametersSyncHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field starts null, so the handler must exist before handleSync is called below.
        ensureHandler();
        parametersSyncHandler.handleSync(intent);
    }

    private void ensureHandler() {
        if (parametersSyncHandler == null) {
            parametersSyncHandler = new ParameterSync();
        }
    }
}
