/*
 * Pushes messages to a registered app and checks delivery together with the status records kept
 * per uid. Two pushes sent back to back reach the app in order, and their statuses are then
 * deleted. Statuses shared by another hosting app decide later pushes: the uid marked 0 is
 * acknowledged but not delivered, and the one marked 1 is delivered. A message for no registered
 * app is only acknowledged.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Process;

import com.jalvelia.pns.bean.MessageRouting$Acknowledgement;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushedMessageTest {

    @Test
    public void pushedMessageReachesItsAppOnce() throws Exception {
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();

            // two messages back to back: both reach the app, in order
            String uid = server.push("chat", host.registrationId, "hello".getBytes());
            String secondUid = server.push("chat", host.registrationId, "world".getBytes());
            host.device.runUntil("the MESSAGEs", () -> host.client.messages().size() == 2);
            Intent message = host.client.messages().get(0);
            assertEquals("chat", message.getStringExtra("appId"));
            assertEquals("hello", new String(message.getByteArrayExtra("msg")));
            assertEquals("world", new String(host.client.messages().get(1).getByteArrayExtra("msg")));
            // Once handled, a status is removed, so both uids leave the store.
            host.device.runUntil("their statuses deleted", () -> !stored(uid) && !stored(secondUid));

            // statuses that another hosting app shares: handed over (0), hand-over failed (1)
            HashMap<String, String> statuses = new HashMap<>();
            statuses.put("handed-over", "0|" + System.currentTimeMillis());
            statuses.put("failed", "1|" + System.currentTimeMillis());
            host.app.sendBroadcast(new Intent("com.jalvelia.pns.sync.parameters")
                    .putExtra("whoamI", Process.myUid() + 1).putExtra("message_status", statuses));
            // Both entries come in the same broadcast; the wait checks only "failed".
            host.device.runUntil("the statuses", () -> stored("failed"));

            server.push("handed-over", "chat", host.registrationId, "again".getBytes());
            server.push("failed", "chat", host.registrationId, "retry".getBytes());
            server.push("other", "nobody", "for no app".getBytes());
            // Five in all: two for the first pushes plus one for each of the three new ones,
            // including those not delivered.
            host.device.runUntil("three acknowledgements",
                    () -> server.received(MessageRouting$MessageCMD.ACKNOWLEDGEMENT).size() == 5);
            assertEquals(3, host.client.messages().size());
            assertEquals("retry", new String(host.client.messages().get(2).getByteArrayExtra("msg")));
            // Acknowledgements arrive in push order, so index 3 is the fourth push, "failed".
            assertEquals("failed", ((MessageRouting$Acknowledgement) server
                    .received(MessageRouting$MessageCMD.ACKNOWLEDGEMENT).get(3).messageBody).getUid());
            assertFalse(stored(uid));
        }
    }

    /**
     * Opens a fresh store for each check, counts the rows for the uid, and closes it.
     */
    private static boolean stored(String uid) {
        MessageStatusStore store = new MessageStatusStore().open();
        try {
            return store.queryMessage(uid).getCount() > 0;
        } finally {
            store.close();
        }
    }
}
