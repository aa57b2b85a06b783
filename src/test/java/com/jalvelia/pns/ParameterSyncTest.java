/*
 * Checks the settings broadcast on com.jalvelia.pns.sync.parameters between hosting apps. The
 * host's latest broadcast carries its uid, its device id and key, and each subscription as
 * "registrationId:package". An installed app granted SYNC_PARAMETERS hears it; one without the
 * permission does not. A broadcast from the host's own uid is ignored. One from another uid
 * overwrites server_ip, device id and key, heart_beat_interval, both app tables and the message
 * statuses.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class ParameterSyncTest {
    private static final String SYNC = "com.jalvelia.pns.sync.parameters";
    private static final String PERMISSION = "com.jalvelia.pns.permission.SYNC_PARAMETERS";

    @Test
    public void settingsAreBroadcastAndThoseOfAnotherHostAreApplied() throws Exception {
        RegisteredApp host;
        // Each receiver is registered through its own package context, so that package's granted
        // permissions decide delivery.
        List<Intent> heardByOtherHost = listener(installedApp("com.example.host", PERMISSION));
        List<Intent> heardByOtherApp = listener(installedApp("com.example.other"));
        try (PushServer server = new PushServer(187)) {
            host = new RegisteredApp();
            // Waits for a broadcast that lists chat among the subscribed apps. The server closes
            // after this, and the remaining steps need no link.
            host.device.runUntil("the settings broadcast", () -> lastSync(host).hasExtra("subscribed_apps")
                    && ((Map<?, ?>) lastSync(host).getSerializableExtra("subscribed_apps")).containsKey("chat"));
        }
        Intent last = lastSync(host);
        // whoamI is the sender's uid, and it is what marks the host's own broadcast as ignored
        // further down.
        assertEquals(Process.myUid(), last.getIntExtra("whoamI", 0));
        assertEquals(PreferenceUtil.getDeviceId(), last.getStringExtra("device_id"));
        assertEquals(host.registrationId + ":com.example.chat",
                ((Map<?, ?>) last.getSerializableExtra("subscribed_apps")).get("chat"));
        // One device step delivers the broadcast to the other apps' receivers.
        host.device.step();
        assertEquals(last.getStringExtra("device_key"),
                heardByOtherHost.get(heardByOtherHost.size() - 1).getStringExtra("device_key"));
        assertTrue("an app without the sync permission hears nothing", heardByOtherApp.isEmpty());

        // one from its own uid is ignored
        host.app.sendBroadcast(new Intent(SYNC).putExtra("whoamI", Process.myUid()).putExtra("device_id", "mine"));
        host.device.step();
        assertEquals(last.getStringExtra("device_id"), PreferenceUtil.getDeviceId());

        HashMap<String, String> registered = new HashMap<>();
        registered.put("mail", "null:com.example.mail");
        HashMap<String, String> subscribed = new HashMap<>();
        subscribed.put("news", "c1:com.example.news");
        HashMap<String, String> statuses = new HashMap<>();
        statuses.put("u1", "0|1000");
        // A uid other than the host's own, so every extra is applied.
        host.app.sendBroadcast(new Intent(SYNC).putExtra("whoamI", Process.myUid() + 1)
                .putExtra("server_ip", "localhost").putExtra("device_id", "dev-2").putExtra("device_key", "key-2")
                .putExtra("heart_beat_interval", 300).putExtra("registered_apps", registered)
                .putExtra("subscribed_apps", subscribed).putExtra("message_status", statuses));
        host.device.step();

        SharedPreferences global = host.app.getSharedPreferences("global", Context.MODE_PRIVATE);
        assertEquals("localhost", global.getString("server_ip", null));
        assertEquals("dev-2", global.getString("device_id", null));
        assertEquals("key-2", global.getString("device_key", null));
        assertEquals(300, global.getInt("heart_beat_interval", 0));
        assertEquals(registered, PreferenceUtil.getRegisteredApps());
        assertEquals(subscribed, PreferenceUtil.getSubscribedApps());
        assertEquals("0|1000", new MessageStatusStore().loadAllStatuses().get("u1"));
    }

    /**
     * Installs a package with every given permission granted and returns a context whose
     * registrations belong to that package.
     */
    private static Context installedApp(String packageName, String... permissions) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.requestedPermissions = permissions;
        info.requestedPermissionsFlags = new int[permissions.length];
        Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        shadowOf(app.getPackageManager()).installPackage(info);
        return app.createPackageContext(packageName, 0);
    }

    /** The settings broadcasts that an app hears. */
    private static List<Intent> listener(Context app) {
        List<Intent> heard = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(SYNC));
        return heard;
    }

    /**
     * Returns the last broadcast with the sync action, or an empty Intent if there is none, so
     * extras can be read without a null check. It iterates a copy of the recorded list.
     */
    private static Intent lastSync(RegisteredApp host) {
        Intent last = new Intent();
        for (Intent intent : new ArrayList<>(shadowOf(host.app).getBroadcastIntents())) {
            last = SYNC.equals(intent.getAction()) ? intent : last;
        }
        return last;
    }
}
