/*
 * Forwards an outgoing message carried by a SENDMSG intent to its PushMessenger, ignoring any
 * other action.
 */
package com.jalvelia.pns;

import android.content.Intent;

/**
 * 上行消息发送
 */
public class MessageSendReceiver {
	  private PushMessenger messageSender;

	  public MessageSendReceiver() {
	    messageSender = new PushMessenger();
	  }

	  public void handleSendMessage(Intent intent) {
	    if ("com.jalvelia.pns.intent.SENDMSG".equals(intent.getAction())) {
	      byte[] sndMsg = intent.getByteArrayExtra("sendmsg");
	      String clientId = intent.getStringExtra("registration_id");
	      String appId = intent.getStringExtra("appId");
	      // Incomplete requests are dropped silently: the payload must be non-empty and both ids
	      // non-null.
	      if (sndMsg != null && sndMsg.length != 0 && appId != null && clientId != null) {
	        messageSender.sendMessage(appId, clientId, sndMsg);
	      }
	    }
	  }
}
