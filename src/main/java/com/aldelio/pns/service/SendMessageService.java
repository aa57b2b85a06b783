/*
 * Forwards an upstream message from a SENDMSG intent to PushHandler.sendMessage on the
 * IntentService worker thread.
 */
package com.aldelio.pns.service;

import android.app.IntentService;
import android.content.Intent;

import com.jalvelia.pns.PushHandler;

public class SendMessageService extends IntentService {

	public SendMessageService() {
		super(null);
	}

	private PushHandler messageSender = new PushHandler();

	@Override
	protected void onHandleIntent(Intent intent) {
		handleSendMessage(intent);
	}

	public void handleSendMessage(Intent intent) {
		if ("com.aldelio.pns.intent.SENDMSG".equals(intent.getAction())) {
			byte[] msg = intent.getByteArrayExtra("sendmsg");
			String cliendId = intent.getStringExtra("clientId");
			String appId = intent.getStringExtra("appId");
			// Dropped silently when the message is null or empty or either id is missing; other
			// actions are ignored.
			if (msg != null && msg.length != 0 && appId != null
					&& cliendId != null)
				messageSender.sendMessage(appId,cliendId, msg);
		}
	}
}
