package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class ParameterSyncTest {
    private static final String SYNC = "com.jalvelia.pns.sync.parameters";

    @Test
    public void settingsAreBroadcastAndThoseOfAnotherHostAreApplied() throws Exception {
        RegisteredApp host;
        try (PushServer server = new PushServer(187)) {
            host = new RegisteredApp();
            host.device.runUntil("the settings broadcast", () -> lastSync(host).hasExtra("subscribed_apps")
                    && ((Map<?, ?>) lastSync(host).getSerializableExtra("subscribed_apps")).containsKey("chat"));
        }
        Intent last = lastSync(host);
        assertEquals(Process.myUid(), last.getIntExtra("whoamI", 0));
        assertEquals(PreferenceUtil.getDeviceId(), last.getStringExtra("device_id"));
        assertEquals(host.registrationId + ":com.example.chat",
                ((Map<?, ?>) last.getSerializableExtra("subscribed_apps")).get("chat"));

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
        host.app.sendBroadcast(new Intent(SYNC).putExtra("whoamI", Process.myUid() + 1)
                .putExtra("server_ip", "localhost").putExtra("device_id", "dev-2").putExtra("device_key", "key-2")
                .putExtra("heart_beat_interval", 300).putExtra("registered_apps", registered)
                .putExtra("subscribed_apps", subscribed).putExtra("message_status", statuses));
        host.device.step();

        SharedPreferences global = host.app.getSharedPreferences("global", 0);
        assertEquals("localhost", global.getString("server_ip", null));
        assertEquals("dev-2", global.getString("device_id", null));
        assertEquals("key-2", global.getString("device_key", null));
        assertEquals(300, global.getInt("heart_beat_interval", 0));
        assertEquals(registered, PreferenceUtil.getRegisteredApps());
        assertEquals(subscribed, PreferenceUtil.getSubscribedApps());
        assertEquals("0|1000", new MessageStatusStore().loadAllStatuses().get("u1"));
    }

    private static Intent lastSync(RegisteredApp host) {
        Intent last = new Intent();
        for (Intent intent : new ArrayList<>(shadowOf(host.app).getBroadcastIntents())) {
            last = SYNC.equals(intent.getAction()) ? intent : last;
        }
        return last;
    }
}
