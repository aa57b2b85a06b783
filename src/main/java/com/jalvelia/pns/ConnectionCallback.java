package com.jalvelia.pns;

public interface ConnectionCallback {

  void onMessage(String serviceName, String packageName, String msgId,
      byte[] msg);

  void onHeartbeat(int interval);

  void onConnectFailed();
}
