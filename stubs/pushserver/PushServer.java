/*
 * Stand-in for the push server, which can't be had here: a small TCP server on 127.0.0.1:5757 that
 * speaks the service's framed protocol (12-byte header + protobuf body, as bean.MessageBean). It
 * issues device credentials and checks them on AUTH, assigns client ids on SERVICE_BIND (refusing one
 * it never issued for that app) and forgets them on SERVICE_UNBIND, answers heartbeats with its delay,
 * keeps upstream messages, answers acknowledgements, and pushes messages to the connected device.
 */
package pushserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.jalvelia.pns.bean.MessageBean;
import com.jalvelia.pns.bean.MessageRouting$Credential;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatResponse;
import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;
import com.jalvelia.pns.bean.MessageRouting$Response;
import com.jalvelia.pns.bean.MessageRouting$ServiceBind;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushServer implements Closeable {
    public static final int PORT = 5757;

    private final int heartbeatDelay;
    private final ServerSocket serverSocket = new ServerSocket();
    /** device id -> secure key, for each credential issued */
    private final Map<String, String> credentials = new ConcurrentHashMap<>();
    /** client id -> application id, for each bound app */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();
    private final List<MessageBean> received = new CopyOnWriteArrayList<>();
    private final List<Socket> devices = new CopyOnWriteArrayList<>();
    private volatile Socket device;

    public PushServer(int heartbeatDelay) throws IOException {
        this.heartbeatDelay = heartbeatDelay;
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        Thread acceptor = new Thread(this::accept, "push-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Every frame received so far of the given type, in order. */
    public List<MessageBean> received(MessageRouting$MessageCMD type) {
        List<MessageBean> frames = new ArrayList<>();
        for (MessageBean frame : received) {
            if (frame.type == type) {
                frames.add(frame);
            }
        }
        return frames;
    }

    /** The application id bound to a client id, or null. */
    public String boundApplication(String clientId) {
        return bindings.get(clientId);
    }

    public boolean isDeviceConnected() {
        Socket current = device;
        return current != null && !current.isClosed();
    }

    /** How many links devices have opened. */
    public int connections() {
        return devices.size();
    }

    /** Pushes a message to an app on the connected device; returns its uid. */
    public String push(String appId, String clientId, byte[] content) throws IOException {
        String uid = UUID.randomUUID().toString().replace("-", "");
        push(uid, appId, clientId, content);
        return uid;
    }

    /** Pushes (again) the message with the given uid. */
    public void push(String uid, String appId, String clientId, byte[] content) throws IOException {
        MessageRouting$Message message = MessageRouting$Message.newBuilder()
                .setUid(uid)
                .setTo(clientId + "." + appId + "@push")
                .setFrom(appId + "@push")
                .setDate(System.currentTimeMillis())
                .setContent(ByteString.copyFrom(content))
                .build();
        send(device, new MessageBean(0, MessageRouting$MessageCMD.MESSAGE, message));
    }

    /** Cuts the device's link, as a lost network would. */
    public void dropDevice() throws IOException {
        device.close();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Socket socket : devices) {
            socket.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                devices.add(socket);
                device = socket;
                Thread reader = new Thread(() -> serve(socket), "push-server-device");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] header = new byte[12];
                in.readFully(header);
                int length = MessageBean.bytesToInt(Arrays.copyOfRange(header, 8, 12));
                byte[] frame = Arrays.copyOf(header, 12 + length);
                in.readFully(frame, 12, length);
                MessageBean request = MessageBean.parse(frame);
                received.add(request);
                MessageBean answer = answer(request);
                if (answer != null) {
                    send(socket, answer);
                }
            }
        } catch (IOException e) {
            // the device closed the link
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private MessageBean answer(MessageBean request) {
        MessageRouting$MessageCMD type;
        MessageLite body;
        switch (request.type) {
        case HEARTBEAT:
            type = MessageRouting$MessageCMD.HEARTBEAT_RESPONSE;
            body = MessageRouting$HeartbeatResponse.newBuilder().setDelay(heartbeatDelay).build();
            break;
        case DEVICE_REGISTER:
            String id = UUID.randomUUID().toString();
            String key = UUID.randomUUID().toString();
            credentials.put(id, key);
            type = MessageRouting$MessageCMD.CREDENTIAL;
            body = MessageRouting$Credential.newBuilder().setId(id).setSecureKey(key).build();
            break;
        case AUTH:
            MessageRouting$Credential credential = (MessageRouting$Credential) request.messageBody;
            boolean known = credential.getSecureKey().equals(credentials.get(credential.getId()));
            type = MessageRouting$MessageCMD.RESPONSE;
            body = response(known ? "SUCCESS" : "UNAUTHORIZED");
            break;
        case SERVICE_BIND:
            MessageRouting$ServiceBind bind = (MessageRouting$ServiceBind) request.messageBody;
            boolean given = bind.hasClientId() && !bind.getClientId().isEmpty();
            String clientId = given ? bind.getClientId() : UUID.randomUUID().toString().replace("-", "");
            if (given && !bind.getApplicationId().equals(bindings.get(clientId))) {
                // a client id it never issued for that app
                type = MessageRouting$MessageCMD.RESPONSE;
                body = response("UNKNOWN_CLIENT");
                break;
            }
            bindings.put(clientId, bind.getApplicationId());
            type = MessageRouting$MessageCMD.SERVICE_BIND_UPDATE;
            body = bindUpdate(bind.getApplicationId(), clientId);
            break;
        case SERVICE_UNBIND:
            MessageRouting$ServiceBind unbind = (MessageRouting$ServiceBind) request.messageBody;
            bindings.remove(unbind.getClientId());
            type = MessageRouting$MessageCMD.SERVICE_BIND_UPDATE;
            body = bindUpdate(unbind.getApplicationId(), "");
            break;
        case MESSAGE:
        case ACKNOWLEDGEMENT:
            type = MessageRouting$MessageCMD.RESPONSE;
            body = response("SUCCESS");
            break;
        default:
            // HEARTBEAT_INIT is only remembered
            return null;
        }
        return new MessageBean(request.label, type, body);
    }

    private static MessageLite response(String status) {
        return MessageRouting$Response.newBuilder().setStatus(status).build();
    }

    private static MessageLite bindUpdate(String appId, String clientId) {
        return MessageRouting$ServiceBind.newBuilder().setApplicationId(appId).setClientId(clientId).build();
    }

    private static void send(Socket socket, MessageBean frame) throws IOException {
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame.toBytes());
            out.flush();
        }
    }
}
