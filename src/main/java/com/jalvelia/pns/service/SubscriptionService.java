/*
 * IntentService that passes each queued intent to handleSubscriptionIntent of a
 * SubscriptionManager on its worker thread, one intent at a time.
 */
package com.jalvelia.pns.service;

import android.app.IntentService;
import android.content.Intent;

import com.jalvelia.pns.SubscriptionManager;

public class SubscriptionService extends IntentService {
    private SubscriptionManager subscriptionHandler;

    public SubscriptionService() {
        // The name only labels the worker thread.
        super(null);
        // The handler is created eagerly, so the check in onHandleIntent finds it set unless the
        // field was cleared.
        ensureHandler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ensureHandler();
        subscriptionHandler.handleSubscriptionIntent(intent);
    }

    private void ensureHandler() {
        if (subscriptionHandler == null) {
            subscriptionHandler = new SubscriptionManager();
        }
    }
}
