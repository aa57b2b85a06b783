/*
 * Android service that hands every start intent to a PushServiceController. When the service is
 * destroyed, it queues a stop of the PushManager on the TaskExecutors thread. The static
 * initializer fills both static fields once, when the class loads; StopPushTask later reads
 * pushManager from here.
 */
package com.jalvelia.pns.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalvelia.pns.PushManager;
import com.jalvelia.pns.PushServiceController;

public class PushService extends Service {

    static PushManager pushManager;

    private static PushServiceController pushCommandHandler;

    static {
        initHandlers();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to the service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop runs on the executor thread after onDestroy has returned, not on the calling
        // thread.
        TaskExecutors.execute(new StopPushTask(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        // This is the older entry point. Because onStartCommand is overridden without calling
        // super, the same intent is not handled twice.
        pushCommandHandler.onServiceCommand(this, intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pushCommandHandler.onServiceCommand(this, intent);
        // START_STICKY asks the system to recreate the service after it is killed, and it may then
        // deliver a null intent.
        return START_STICKY;
    }

    private static void initHandlers() {
        if (pushManager == null) {
            // The controller's static manager is read only once, when the class loads.
            pushManager = PushServiceController.manager;
        }

        if (pushCommandHandler == null) {
            pushCommandHandler = new PushServiceController();
        }
    }
}
