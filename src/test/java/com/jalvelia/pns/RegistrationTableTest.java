/*
 * Drives PushRegistry directly, with register and unregister intents and its static calls, and no
 * server. The first test follows one app from the local table, where it is stored as
 * "null:package", to the subscribed table under a client id. Along the way it checks that messages
 * reach only the exact client id and package, that a new id is broadcast to bound apps, and that
 * removing the last registration clears the flag. The second test unregisters unknown ids and
 * reads their masked forms from the log.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTableTest {
    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @Test
    public void registrationMovesFromLocalToRemoteAndTheLastRemovalClearsTheTable() {
        new PushRegistry().handleIntent(request("com.jalvelia.pns.intent.REGISTER", "chat", null, "com.example.chat"));
        assertEquals("null:com.example.chat", PreferenceUtil.getRegisteredApps().get("chat"));
        assertTrue(PushRegistry.hasRegistrations);
        // Only an empty client id finds the local entry; neither another id nor "nul", a prefix of
        // the stored null text, does.
        assertEquals("com.example.chat", PushRegistry.getLocalPackage("chat", ""));
        assertNull(PushRegistry.getLocalPackage("chat", "c9"));
        assertNull(PushRegistry.getLocalPackage("chat", "nul"));

        // Moving the entry to remote under c1 leaves the local table empty.
        PushRegistry.saveRemoteRegistration("chat", null, "c1");
        assertTrue(PreferenceUtil.getRegisteredApps().isEmpty());
        assertEquals("c1:com.example.chat", PreferenceUtil.getSubscribedApps().get("chat"));
        // Of four sends, only the exact id c1 delivers; c9, the prefix c, and the empty id are
        // dropped.
        PushRegistry.sendMessage("chat", "c9", "wrong client".getBytes());
        PushRegistry.sendMessage("chat", "c", "a prefix of the client id".getBytes());
        PushRegistry.sendMessage("chat", "", "no client id".getBytes());
        PushRegistry.sendMessage("chat", "c1", "right client".getBytes());
        List<Intent> messages = sent("com.jalvelia.pns.intent.MESSAGE");
        assertEquals(1, messages.size());
        assertEquals("right client", new String(messages.get(0).getByteArrayExtra("msg")));
        assertTrue(messages.get(0).hasCategory("com.example.chat"));

        // a new id goes to each bound app's package
        PushRegistry.broadcastRegistrationId("d1");
        Intent registration = sent("com.jalvelia.pns.intent.REGISTRATION").get(0);
        assertTrue(registration.hasCategory("com.example.chat"));
        assertEquals("d1", registration.getStringExtra("registration_id"));

        PushRegistry.removeRegistration("chat", "c1");
        assertFalse(PushRegistry.hasRegistrations);
        assertTrue(PreferenceUtil.getSubscribedApps().isEmpty());
    }

    @Test
    public void idsAreMaskedInTheLog() {
        // unregistering apps that aren't registered leaves the table as it is
        for (String id : new String[] {"chatapp", "abc", "ab", "a"}) {
            new PushRegistry().handleIntent(request("com.jalvelia.pns.intent.UNREGISTER", id, null, "com.example.chat"));
        }
        List<String> masked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PushRegistry.class.getName())) {
            if (item.msg.startsWith("unregister ")) {
                masked.add(item.msg.substring("unregister ".length(), item.msg.indexOf(',')));
            }
        }
        // The masks keep edge characters around ***: "chatapp" (7) keeps two at each end, "abc"
        // keeps "ab" and "c", "ab" keeps one at each end, and "a" keeps only "a".
        assertEquals(List.of("ch***pp", "ab***c", "a***b", "a***"), masked);
    }

    private List<Intent> sent(String action) {
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    /**
     * The package the registry records comes from the PendingIntent's creator, as
     * "null:com.example.chat" shows.
     */
    private Intent request(String action, String appId, String registrationId, String packageName) {
        PendingIntent identity = PendingIntent.getBroadcast(app, 0, new Intent(packageName), 0);
        shadowOf(identity).setCreatorPackage(packageName);
        return new Intent(action).putExtra("appId", appId)
                .putExtra("registration_id", registrationId).putExtra("app", identity);
    }
}
