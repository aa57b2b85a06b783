/*
 * Checks that an upstream send request reaches the push server as exactly one MESSAGE frame, and
 * that requests with an empty payload or with no registration id go no further. The client's three
 * requests are started in order by the device's run loop, which the test drives until the server
 * has logged a MESSAGE.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertEquals;

import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class SendMessageTest {

    @Test
    public void upstreamMessageReachesTheServerAndEmptyOnesDoNot() throws Exception {
        // The argument is the heartbeat delay the server puts in its heartbeat answers; closing
        // the server at the end of the try frees port 5757 for the next test.
        try (PushServer server = new PushServer(187)) {
            RegisteredApp host = new RegisteredApp();

            host.client.send(host.registrationId, new byte[0]);
            host.client.send(null, "no id".getBytes());
            // The valid request goes last, so the two rejected ones are started before it.
            host.client.send(host.registrationId, "hi server".getBytes());
            host.device.runUntil("the upstream MESSAGE",
                    () -> !server.received(MessageRouting$MessageCMD.MESSAGE).isEmpty());

            assertEquals(1, server.received(MessageRouting$MessageCMD.MESSAGE).size());
            MessageRouting$Message message =
                    (MessageRouting$Message) server.received(MessageRouting$MessageCMD.MESSAGE).get(0).messageBody;
            assertEquals(host.registrationId + ".chat@dev", message.getFrom());
            assertEquals("chat@app", message.getTo());
            assertEquals("hi server", message.getContent().toStringUtf8());
        }
    }
}
