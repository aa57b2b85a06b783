/*
 * IntentService that passes each queued intent to a PushRegistry on its worker thread, so intents
 * are handled one after another.
 */
package com.jalvelia.pns.service;

import android.app.IntentService;
import android.content.Intent;

import com.jalvelia.pns.PushRegistry;

public class RegistrationService extends IntentService {
    private PushRegistry registrationHandler;

    public RegistrationService(){
        // The name only labels the worker thread.
        super(null);
        // The handler is created eagerly, so the check in onHandleIntent normally finds it already
        // set.
        ensureHandler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ensureHandler();
        registrationHandler.handleIntent(intent);
    }

    private void ensureHandler() {
        if (registrationHandler == null) {
            registrationHandler = new PushRegistry();
        }
    }
}
