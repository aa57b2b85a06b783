/*
 * Receives push messages, server heartbeat intervals and connection failure notices from a
 * connection.
 */
package com.jalvelia.pns;

public interface ConnectionCallback {

  void onMessage(String appId, String clientId, String msgId,
      byte[] msg);

  void onHeartbeat(int interval);

  void onConnectFailed();
}
