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

            String uid = server.push("chat", host.registrationId, "hello".getBytes());
            host.device.runUntil("the MESSAGE", () -> host.client.messages.size() == 1);
            Intent message = host.client.messages.get(0);
            assertEquals("chat", message.getStringExtra("appId"));
            assertEquals("hello", new String(message.getByteArrayExtra("msg")));
            host.device.runUntil("its status deleted", () -> !stored(uid));

            // statuses that another hosting app shares: handed over (0), hand-over failed (1)
            HashMap<String, String> statuses = new HashMap<>();
            statuses.put("handed-over", "0|" + System.currentTimeMillis());
            statuses.put("failed", "1|" + System.currentTimeMillis());
            host.app.sendBroadcast(new Intent("com.jalvelia.pns.sync.parameters")
                    .putExtra("whoamI", Process.myUid() + 1).putExtra("message_status", statuses));
            host.device.runUntil("the statuses", () -> stored("failed"));

            server.push("handed-over", "chat", host.registrationId, "again".getBytes());
            server.push("failed", "chat", host.registrationId, "retry".getBytes());
            server.push("other", "nobody", "for no app".getBytes());
            host.device.runUntil("three acknowledgements",
                    () -> server.received(MessageRouting$MessageCMD.ACKNOWLEDGEMENT).size() == 4);
            assertEquals(2, host.client.messages.size());
            assertEquals("retry", new String(host.client.messages.get(1).getByteArrayExtra("msg")));
            assertEquals("failed", ((MessageRouting$Acknowledgement) server
                    .received(MessageRouting$MessageCMD.ACKNOWLEDGEMENT).get(2).messageBody).getUid());
            assertFalse(stored(uid));
        }
    }

    private static boolean stored(String uid) {
        MessageStatusStore store = new MessageStatusStore().open();
        try {
            return store.queryMessage(uid).getCount() > 0;
        } finally {
            store.close();
        }
    }
}
