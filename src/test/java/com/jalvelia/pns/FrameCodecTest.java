/*
 * Exercises the frame codec in MessageBean and the read handling in PushConnection. One test
 * encodes a frame of each listed command type and parses it back. Another cuts or alters a
 * heartbeat-response frame and expects parse to throw. The third passes several frames in one byte
 * array to handleBytes. It checks that the callback sees each whole frame, drops a cut-off tail,
 * and splits a recipient that has no @.
 */
package com.jalvelia.pns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.jalvelia.pns.bean.MessageBean;
import com.jalvelia.pns.bean.MessageRouting$Acknowledgement;
import com.jalvelia.pns.bean.MessageRouting$Credential;
import com.jalvelia.pns.bean.MessageRouting$DeviceRegister;
import com.jalvelia.pns.bean.MessageRouting$Heartbeat;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatInit;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatInit$HeartbeatException;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatResponse;
import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;
import com.jalvelia.pns.bean.MessageRouting$Response;
import com.jalvelia.pns.bean.MessageRouting$ServiceBind;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameCodecTest {

    @Test
    public void everyMessageTypeSurvivesARoundTrip() {
        // One row per command, each with a body of the matching protobuf type and non-default
        // fields, so the byte comparison covers real content.
        Object[][] frames = {
            {MessageRouting$MessageCMD.HEARTBEAT_INIT, MessageRouting$HeartbeatInit.newBuilder()
                    .setLastException(MessageRouting$HeartbeatInit$HeartbeatException.choke).setLastTimeout(187)
                    .setCause("choke").build()},
            {MessageRouting$MessageCMD.HEARTBEAT, MessageRouting$Heartbeat.newBuilder().build()},
            {MessageRouting$MessageCMD.HEARTBEAT_RESPONSE, MessageRouting$HeartbeatResponse.newBuilder().setDelay(300).build()},
            {MessageRouting$MessageCMD.MESSAGE, MessageRouting$Message.newBuilder().setUid("u1").setTo("c1.chat@app")
                    .setFrom("c1.chat@dev").setDate(1234567890123L).setContent(ByteString.copyFromUtf8("hi")).build()},
            {MessageRouting$MessageCMD.ACKNOWLEDGEMENT, MessageRouting$Acknowledgement.newBuilder().setUid("u1").build()},
            {MessageRouting$MessageCMD.DEVICE_REGISTER, MessageRouting$DeviceRegister.newBuilder().setImei("356938035643809")
                    .setOsName("Android").setScreenColorDepth(24).build()},
            {MessageRouting$MessageCMD.AUTH, MessageRouting$Credential.newBuilder().setId("d1").setSecureKey("k1").build()},
            {MessageRouting$MessageCMD.SERVICE_BIND, MessageRouting$ServiceBind.newBuilder().setApplicationId("chat")
                    .setClientId("c1").build()},
            {MessageRouting$MessageCMD.RESPONSE, MessageRouting$Response.newBuilder().setStatus("SUCCESS").build()},
        };
        for (Object[] frame : frames) {
            MessageRouting$MessageCMD type = (MessageRouting$MessageCMD) frame[0];
            MessageLite body = (MessageLite) frame[1];
            // 70000 is above 65535, so it survives only if the label field is wider than 16 bits.
            MessageBean parsed = MessageBean.parse(new MessageBean(70000, type, body).toBytes());
            assertEquals(70000, parsed.label);
            assertEquals(type, parsed.type);
            assertEquals(body.getClass(), parsed.messageBody.getClass());
            // The command name tells which row failed.
            assertArrayEquals(type.name(), body.toByteArray(), parsed.messageBody.toByteArray());
        }
    }

    @Test
    public void malformedFramesAreRejected() {
        byte[] frame = heartbeatResponse(1, 300);
        // An 11-byte prefix is rejected, and so is a frame one byte short of its full length.
        assertThrows(IllegalArgumentException.class, () -> MessageBean.parse(Arrays.copyOf(frame, 11)));
        assertThrows(IllegalArgumentException.class, () -> MessageBean.parse(Arrays.copyOf(frame, frame.length - 1)));
        byte[] negative = frame.clone();
        // Byte 8 set to 0xFF is expected to be read as a negative field and rejected.
        negative[8] = (byte) 0xFF;
        assertThrows(IllegalArgumentException.class, () -> MessageBean.parse(negative));
        byte[] unknownType = frame.clone();
        // Byte 7, taken here as the type code, is set to 99; only a RuntimeException is required
        // for it.
        unknownType[7] = 99;
        assertThrows(RuntimeException.class, () -> MessageBean.parse(unknownType));
    }

    @Test
    public void oneReadIsSplitIntoFramesAndACutOffFrameIsDropped() throws Exception {
        List<Integer> heartbeats = new ArrayList<>();
        List<String> recipients = new ArrayList<>();
        // handleBytes is called directly with the bytes of one read; no socket is opened.
        PushConnection connection = new PushConnection();
        connection.setCallback(new ConnectionCallback() {
            public void onMessage(String appId, String clientId, String msgId, byte[] msg) {
                recipients.add(clientId + "." + appId);
            }

            public void onHeartbeat(int interval) {
                heartbeats.add(interval);
            }

            public void onConnectFailed() {
            }
        });
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        read.write(heartbeatResponse(1, 200));
        read.write(heartbeatResponse(2, 300));
        // Two whole frames in one buffer must give both delays in order, 200 then 300.
        connection.handleBytes(read.toByteArray());
        assertEquals(Arrays.asList(200, 300), heartbeats);

        byte[] cut = heartbeatResponse(3, 400);
        read.write(cut, 0, cut.length - 1);
        heartbeats.clear();
        // The buffer now holds the same two frames plus all but the last byte of a third. Handling
        // it again reports 200 and 300 and nothing for 400.
        connection.handleBytes(read.toByteArray());
        assertEquals(Arrays.asList(200, 300), heartbeats);

        // a pushed message whose recipient has no @ still names its client and app
        connection.handleBytes(new MessageBean(0, MessageRouting$MessageCMD.MESSAGE, MessageRouting$Message.newBuilder()
                .setUid("u1").setTo("c1.chat").setFrom("chat@push").setDate(1L).setContent(ByteString.copyFromUtf8("hi"))
                .build()).toBytes());
        // The recipient c1.chat gives clientId c1 and appId chat, which the callback joins back
        // into c1.chat.
        assertEquals(Arrays.asList("c1.chat"), recipients);
    }

    /**
     * Encodes a HEARTBEAT_RESPONSE frame whose delay is the interval that onHeartbeat reports.
     */
    private static byte[] heartbeatResponse(int label, int delay) {
        return new MessageBean(label, MessageRouting$MessageCMD.HEARTBEAT_RESPONSE,
                MessageRouting$HeartbeatResponse.newBuilder().setDelay(delay).build()).toBytes();
    }
}
