/*
 * Reads and writes the push client's persistent settings, all in the private "global"
 * SharedPreferences file, so values survive restarts. Each scalar setting maps to one key:
 * heartbeat interval, device id and key, server address and last version. The registered and
 * subscribed app maps are stored as JSON object strings and rebuilt into fresh maps on load. Every
 * call goes through Application.context, so none may run before Application.onCreate has set it.
 */
package com.jalvelia.pns;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户持久化配置工具
 */
public class PreferenceUtil {

    public static int getHeartBeatInterval() {
        // Defaults to 187 when no interval has been stored.
        return Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getInt("heart_beat_interval", 187);
    }

    public static void setHeartBeatInterval(int delay) {
        // commit() persists synchronously on the calling thread; every setter here does the same.
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putInt("heart_beat_interval", delay).commit();
    }

    public static String getDeviceId() {
        // Null means no credential has been stored yet; Tunnel uses that to choose between sending
        // a device register and sending auth.
        return Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getString("device_id", null);
    }

    public static void setDeviceId(String deviceId) {
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("device_id", deviceId).commit();
    }

    public static String getDeviceKey() {
        return Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getString("device_key", null);
    }

    public static void setDeviceKey(String deviceKey) {
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("device_key", deviceKey).commit();
    }

    public static String getServerIp() {
        return Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getString("server_ip", "push-dev-0.pushhost.example");
    }

    public static void setServerIp(String server_ip) {
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("server_ip", server_ip).commit();
    }

    public static String getLastVersion() {
        return Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getString("last_version", "1");
    }

    public static void setLastVersion(String version) {
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString("last_version", version).commit();
    }

    public static void saveRegisteredApps(Map<String, String> registeredApps) {
        saveApps("registered_apps", registeredApps);
    }

    public static void saveSubscribedApps(Map<String, String> subscribedApps) {
        saveApps("subscribed_apps", subscribedApps);
    }

    public static Map<String, String> getRegisteredApps() {
        return loadApps("registered_apps");
    }

    public static Map<String, String> getSubscribedApps() {
        return loadApps("subscribed_apps");
    }

    /**
     * Serializes the whole map as one JSON object under the given key, replacing any earlier
     * value, so callers must pass the complete map each time.
     */
    private static void saveApps(String key, Map<String, String> registeredApps) {
        String json = new JSONObject(registeredApps).toString();
        Logger.info("PreferenceUtil", "saved registered app:" + json);
        Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).edit().putString(key, json).commit();
    }

    private static Map<String, String> loadApps(String key) {
        // A missing key reads as "{}", so an empty map comes back rather than null.
        String json = Application.context.getSharedPreferences("global", Context.MODE_PRIVATE).getString(key, "{}");
        Map<String, String> registeredApps = new HashMap<String, String>(8);
        // On a parse error the exception is only printed, and whatever entries were read before it
        // are returned, possibly none.
        try {
            JSONObject jo = new JSONObject(json);
            for (Iterator<String> iter = jo.keys(); iter.hasNext();) {
                String pkg = iter.next();
                String apps = jo.getString(pkg);
                registeredApps.put(pkg, apps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info("PreferenceUtil", "load " + key + " as " + registeredApps);
        return registeredApps;
    }
}
