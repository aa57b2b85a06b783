/*
 * Keeps the application context in a static field for the rest of the code, asks the push service
 * to resume at startup, and shuts down all task executors on termination.
 */
package com.jalvelia.pns;

import android.content.Context;

import com.jalvelia.pns.service.TaskExecutors;

public class Application extends android.app.Application {
    public static final String TAG = Application.class.getName();

    public static Context context = null;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PushServiceController.sendResumeIntent("Application initilize");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        TaskExecutors.shutdownAll();
    }

}
