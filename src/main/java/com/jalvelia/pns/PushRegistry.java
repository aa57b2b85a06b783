/*
 * Tracks which app packages are registered for push, using two maps persisted through
 * PreferenceUtil. localRegistrations holds "clientId:package" entries saved on registration, and
 * saveRemoteRegistration moves matching ones into remoteRegistrations. handleIntent registers or
 * unregisters an app and answers with ordered REGISTRATION broadcasts, while sendMessage
 * broadcasts payloads to the package found in remoteRegistrations. hasRegistrations reflects
 * whether either map has entries.
 */
package com.jalvelia.pns;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.Map;

/**
 * 客户端注册表
 */
public class PushRegistry implements ContextHolder {
  private final static String registrationTag = PushRegistry.class.getName();

  public static boolean serviceReady = false;
  /**
   * Loaded from preferences when the class loads; registerApp and SubscriptionManager also reread
   * deviceId from there directly.
   */
  public static String deviceId = PreferenceUtil.getDeviceId();
  public static String deviceKey = PreferenceUtil.getDeviceKey();
  static Map<String, String> localRegistrations = PreferenceUtil.getRegisteredApps();
  private static Map<String, String> remoteRegistrations = PreferenceUtil.getSubscribedApps();
  public static boolean hasRegistrations = false;

  static {
    // Seeds hasRegistrations from the persisted maps; after that, saveLocalRegistration sets it
    // and removeRegistration clears it.
    if (remoteRegistrations.size() > 0 || localRegistrations.size() > 0) {
      hasRegistrations = true;
    }
  }

  /**
   * 信息传递
   * @param intent intent
   */
  public void handleIntent(Intent intent) {
    Logger.debug(registrationTag, "receive intent: "+intent);
    String appId = intent.getStringExtra("appId");
    String registrationId = intent.getStringExtra("registration_id");
    PendingIntent app = intent.getParcelableExtra("app");
    if ("com.jalvelia.pns.intent.REGISTER".equals(intent.getAction())) {
      Logger.debug(registrationTag, "register app:"+maskSecret(appId)+", client id:" + maskSecret(registrationId)+", intent target package: "+ app.getTargetPackage());
      registerApp(appId, registrationId, app.getTargetPackage());
      PushServiceController.sendStartIntent("register app");
    } else if ("com.jalvelia.pns.intent.UNREGISTER".equals(intent.getAction())) {
      Logger.debug(registrationTag, "unregister " + maskSecret(appId) + ", client id:" + maskSecret(registrationId) + ", intent target package: " + app.getTargetPackage());
      // Without a client id, the id is taken from the part before the first colon of the app's
      // persisted remote entry.
      if (registrationId == null) {
        String v = PreferenceUtil.getSubscribedApps().get(appId);
        if (v != null && v.contains(":")) {
          registrationId = v.split(":")[0];
        }
      }
      unregisterApp(appId, registrationId, app.getTargetPackage());
    }
  }

  private void registerApp(String appId, String registrationId, String explicitPackage) {
    deviceId = PreferenceUtil.getDeviceId();
    // An app counts as registered only when the device id is known and its remote entry starts
    // with this client id; it then gets an immediate result.
    if (deviceId != null && registrationId != null && getRemotePackage(appId, registrationId) != null) {
      Logger.debug(registrationTag, maskSecret(registrationId)+"@"+maskSecret(appId)+" already registered");
      sendRegistrationResult(explicitPackage, registrationId, false, null);
    } else {
      Logger.debug(registrationTag, "[Dev]" + maskSecret(registrationId)+"@"+maskSecret(appId) + " no registered");
      saveLocalRegistration(appId, registrationId, explicitPackage);
      if (deviceId != null) {
        // restoreSubscriptions sends a subscribe request for every local entry, not only for this
        // app's.
        SubscriptionManager.restoreSubscriptions();
      }
    }
  }

  private void unregisterApp(String appId, String registrationId, String explicitPackage) {
    // Order: the unsubscribe request goes out, both maps drop the app, and then the app is told
    // with the unregistered flag set.
    SubscriptionManager.sendUnsubscribe(appId, registrationId);
    removeRegistration(appId, registrationId);
    sendRegistrationResult(explicitPackage, registrationId, true, null);
  }

  public static void broadcastRegistrationId(String registrationId) {
    for (Map.Entry<String, String> entry : remoteRegistrations.entrySet()) {
      if (entry.getValue() != null) {
        String v = entry.getValue();
        sendRegistrationResult(v.substring(v.indexOf(":") + 1), registrationId, false, null);
      }
    }
  }

  public static void sendRegistrationResult(String pkg, String registerId, boolean unregistered, String errInfo) {
    try {
      Logger.debug(registrationTag, "register result: target:[" + pkg + "]," + errInfo);
      Intent intent = new Intent("com.jalvelia.pns.intent.REGISTRATION");
      // The package serves as a category and in the permission pkg.permission.C2D_MESSAGE, so the
      // broadcast reaches receivers that declare this category and hold that permission.
      intent.addCategory(pkg);
      intent.putExtra("registration_id", registerId);
      if (errInfo != null) {
        intent.putExtra("error", errInfo);
      }
      if (unregistered) {
        intent.putExtra("unregistered", "1");
      }
      Application.context.sendOrderedBroadcast(intent, pkg+".permission.C2D_MESSAGE");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static public void sendMessage(String appId, String registrationId, byte[] sndMsg) {
    try {
      Logger.debug(registrationTag, "notify client@app:" + maskSecret(registrationId) + "@" + maskSecret(appId) + ", msg:" + maskSecret(new String(sndMsg)));
      String remotePackage = getRemotePackage(appId, registrationId);
      // A payload for an app with no matching remote entry is only logged and never delivered.
      if (remotePackage == null) {
        Logger.warn(registrationTag,"app not registered:"+appId);
      } else {
        Intent intent = new Intent("com.jalvelia.pns.intent.MESSAGE");
        intent.addCategory(remotePackage);
        intent.putExtra("appId", appId);
        intent.putExtra("msg", sndMsg);
        Application.context.sendOrderedBroadcast(intent, remotePackage+".permission.C2D_MESSAGE");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void saveLocalRegistration(String appId, String registrationId, String aPackage) {
    // Overwrites any earlier local entry for the app and persists the whole map at once.
    localRegistrations.put(appId, buildRegistrationValue(registrationId, aPackage));
    hasRegistrations = true;
    PreferenceUtil.saveRegisteredApps(localRegistrations);
  }

  public static void saveRemoteRegistration(String uuid, String registrationId, String pkg) {
    String localPackage = getLocalPackage(uuid, registrationId);
    // Only an app whose local entry matches this client id moves across; the pkg argument becomes
    // the first part of the remote value, which getRemotePackage and the unregister path read as
    // the client id.
    if (localPackage != null) {
      localRegistrations.remove(uuid);
      remoteRegistrations.put(uuid, pkg + ":" + localPackage);
      PreferenceUtil.saveRegisteredApps(localRegistrations);
      PreferenceUtil.saveSubscribedApps(remoteRegistrations);
    }
  }

  public static void removeRegistration(String appId, String registrationId) {
    if (remoteRegistrations.remove(appId) != null) {
      PreferenceUtil.saveSubscribedApps(remoteRegistrations);
    }
    if (localRegistrations.remove(appId) != null) {
      PreferenceUtil.saveRegisteredApps(localRegistrations);
    }
    if (remoteRegistrations.size() == 0 && localRegistrations.size() == 0) {
      hasRegistrations = false;
    }
  }

  public static String getLocalPackage(String appId, String clientId) {
    String v = localRegistrations.get(appId);
    if (v != null && v.contains(":")) {
      // A null or empty client id is looked up as the text "null", matching how
      // buildRegistrationValue stores it; for example, the entry "null:pkgA" with clientId ""
      // yields pkgA.
      if(clientId == null || "".equals(clientId)) clientId = "null";
      if (v.startsWith(clientId + ":")) {
        return v.substring(clientId.length() + 1);
      }
    }
    return null;
  }

  private static String getRemotePackage(String appId, String clientId) {
    String v = remoteRegistrations.get(appId);
    if (v != null && v.contains(":")) {
      // Here a null client id matches any entry and returns the text after the first colon, while
      // an empty id is not mapped to "null" as it is in getLocalPackage.
      if(clientId == null) {
        return v.substring(v.indexOf(":") + 1);
      } else if (v.startsWith(clientId + ":")) {
        return v.substring(clientId.length() + 1);
      }
    }
    return null;
  }

  /**
   * 设备编号
   * @param deviceId deviceId
   */
  public static void setDeviceId(String deviceId) {
      // Preferences are written only for a non-null id that has changed, but the field is always
      // replaced, even with null.
      if (deviceId != null && !deviceId.equals(PushRegistry.deviceId)) {
      PreferenceUtil.setDeviceId(deviceId);
    }
    PushRegistry.deviceId = deviceId;
  }

  /**
   * 授权密钥
   * @param deviceKey deviceKey
   */
  public static void setDeviceKey(String deviceKey) {
    if (deviceKey != null && !deviceKey.equals(PushRegistry.deviceKey)) {
      PreferenceUtil.setDeviceKey(deviceKey);
    }
    PushRegistry.deviceKey = deviceKey;
  }

  static String buildRegistrationValue(String clientId, String packageName) {
    // Example: (null, pkgA) or ("", pkgA) gives "null:pkgA", and (c1, pkgA) gives "c1:pkgA".
    if(clientId == null || "".equals(clientId)) clientId = "null";
    return clientId + ":" + packageName;
  }

  /**
   * 日志脱敏
   * @param inputText inputText 原始文本
   * @return 脱敏后的文本
   */
  private static String maskSecret(String inputText) {
    if (inputText == null) return null;
    else if (inputText.length() > 3) {
      // Keeps two characters at each end, so "abcdef" becomes "ab***ef"; three characters give
      // "ab***c", two give "a***b", one gives "a***", and an empty string stays empty.
      return inputText.charAt(0)+""+inputText.charAt(1)+"***"+inputText.charAt(inputText.length() - 2)+inputText.charAt(inputText.length() - 1);
    } else if (inputText.length() > 2) {
      return inputText.charAt(0)+""+inputText.charAt(1)+"***"+inputText.charAt(inputText.length() -1);
    } else if (inputText.length() > 1) {
      return inputText.charAt(0)+"***"+inputText.charAt(inputText.length() -1);
    } else if (inputText.length() == 1) {
      return inputText + "***";
    }
    return "";
  }
}
