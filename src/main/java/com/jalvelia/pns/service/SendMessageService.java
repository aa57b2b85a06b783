/*
 * IntentService that passes each queued intent to MessageSendReceiver.handleSendMessage on its
 * worker thread, one intent at a time.
 */
package com.jalvelia.pns.service;

import android.app.IntentService;
import android.content.Intent;

import com.jalvelia.pns.MessageSendReceiver;

public class SendMessageService extends IntentService {
    private MessageSendReceiver sendMessageHandler;

    public SendMessageService() {
        // The name only labels the worker thread.
        super(null);
        // The handler is created eagerly, so the later check in onHandleIntent is just a guard
        // against a null field.
        ensureHandler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ensureHandler();
        sendMessageHandler.handleSendMessage(intent);
    }

    private void ensureHandler() {
        if (sendMessageHandler == null) {
            sendMessageHandler = new MessageSendReceiver();
        }
    }
}
