/*
 * Manages the single socket connection to the push server as a process-wide singleton. open
 * connects, sends a heartbeat-init frame and then either a device register or an auth through its
 * own PushMessenger. read and write require an open connection and close the tunnel before failing
 * otherwise; heartbeat writes through write. Frame labels come from the shared messageSequence
 * counter, except the fixed label 0 for heartbeat init and label 1 for heartbeats.
 */
package com.jalvelia.pns;

import android.os.SystemClock;

import com.jalvelia.pns.bean.MessageBean;
import com.jalvelia.pns.bean.MessageRouting$Heartbeat;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatInit;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatInit$Builder;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatInit$HeartbeatException;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;

/**
 * 
 * 长链接管理
 * 
 */
public class Tunnel {

    public final static String TAG = Tunnel.class.getName();

    private static Tunnel instance;

    private boolean connected = false;
    private Socket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private PushMessenger messageHandler = null;
    /**
     * Read once when the class initializes; later calls to PreferenceUtil.setHeartBeatInterval do
     * not change it.
     */
    public static int heartBeatInterval = PreferenceUtil.getHeartBeatInterval(); // 连接心跳时间

    /**
     * 上一时刻连接时间
     */
    private long lastConnectTime = 0;

    /**
     * 消息序号, 每发送一条消息递增
     */
    public static int messageSequence = 5;

    /**
     * Lazily creates the one instance; synchronized so that concurrent first calls cannot create
     * two.
     */
    public static synchronized Tunnel getInstance() {

        if (null == instance) {
            instance = new Tunnel();
        }

        return instance;
    }

    /**
     * 拒绝外部创建长链接
     * 
     */
    private Tunnel() {
    }

    /**
     * 打开长连接 isChoke 是否阻塞
     */
    public void open(boolean isChoke) {
        // Any failure, including a checked IOException, is rethrown unchanged without being
        // declared, so callers must catch Exception.
        try {
            if (isConnected()) {
                Logger.info(TAG, "Current status is connected don't need open.");
                return;
            }

            // Reopens come at least 8000 ms after the last successful open: if that was at 100000
            // ms of uptime and it is now 103000 ms, the thread first sleeps 5000 ms.
            long sleepTime = 8000L - SystemClock.elapsedRealtime() + lastConnectTime;
            if (sleepTime > 0) {
                try {
                    Thread.sleep(sleepTime);
                }
                catch (InterruptedException e) {
                }
            }

            this.socket = new Socket(NetworkUtils.resolveServerAddress(), 5757);
            this.socket.setKeepAlive(true);

            openStreams();
            // Must be set before the heartbeat init is written, because write rejects and closes a
            // tunnel that is not marked connected.
            this.connected = true;// 数据流打开后需要
            sendHeartbeatInit(MessageRouting$HeartbeatInit$HeartbeatException.none, isChoke ? "choke" : "none");
            // serviceReady is cleared on each new connection and stays false until an AUTH reply
            // sets it, so service binds are held back until then.
            PushRegistry.serviceReady = false;
            onConnected();
            lastConnectTime = SystemClock.elapsedRealtime();
            Logger.warn(TAG, "Tunnel opened...");
        }
        catch (Throwable t) {
            // 方法未声明受检异常, 原样抛出
            throw sneakyThrow(t);
        }
    }

    /**
     * 在给定秒数内读取一次数据, 超时返回null
     */
    public byte[] read(int seconds) throws IOException {
        ensureConnected();

        try {
            // The timeout applies to this single read: a timeout returns null, while end of stream
            // gives an empty buffer and an IOException.
            socket.setSoTimeout(seconds * 1000);
            // At most 12000 bytes come from one read call.
            byte[] readBuf = new byte[12 * 1000];
            ByteArrayOutputStream readStream = new ByteArrayOutputStream();

            int readLen = 0;
            if ((readLen = inputStream.read(readBuf)) != -1) {
                readStream.write(readBuf, 0, readLen);
            }
            readStream.close();
            byte[] byteBuf = readStream.toByteArray();
            if (byteBuf == null || byteBuf.length == 0) {
                throw new IOException("unexpected read return");
            }

            return byteBuf;
        }
        catch (SocketTimeoutException e) {
            return null;
        }
    }

    /**
     * 把数据写入到缓冲补充完整的数据帧 再由系统发送出去
     */
    public void write(byte[] bytes) throws IOException {
        ensureConnected();
        outputStream.write(bytes);
        outputStream.flush();
    }

    /**
     * 发送心跳
     */
    public void heartbeat() throws IOException {
        // Heartbeats always use label 1 rather than a sequence number.
        MessageBean msg = new MessageBean(1, MessageRouting$MessageCMD.HEARTBEAT, MessageRouting$Heartbeat.newBuilder()
                .build());
        Map<String, String> appMap = PreferenceUtil.getRegisteredApps();
        // With registered apps present, it reauthenticates if serviceReady is false and resends a
        // bind for each app. The client id is the text before the first ':' of the stored value,
        // so "c9:x" gives "c9", and an empty value sends no client id.
        if (!appMap.isEmpty()) {
            if (!PushRegistry.serviceReady) {
                onConnected();
            }
            Logger.info(TAG, "Check have service bind error ! retry!");
            for (String appId : appMap.keySet()) {
                String registered = appMap.get(appId);
                String clientId = null;
                if (registered != null && !registered.equalsIgnoreCase("")) {
                    clientId = registered.split(":")[0];
                }
                messageHandler.sendServiceBind(appId, clientId);
            }
        }
        Logger.info(TAG, "send heartbeat!");
        write(msg.toBytes());

    }

    /**
     * 连接服务器 初始化相关资料
     */
    public void sendHeartbeatInit(MessageRouting$HeartbeatInit$HeartbeatException e, String reason) throws IOException {
        MessageRouting$HeartbeatInit$Builder b = MessageRouting$HeartbeatInit.newBuilder();
        b.setLastException(e);
        b.setLastTimeout(PreferenceUtil.getHeartBeatInterval());
        b.setCause(reason);
        MessageRouting$HeartbeatInit hb = b.build();
        Logger.info(TAG, "[wzz]send heartbeat init!" + hb.toString());
        write(new MessageBean(0, MessageRouting$MessageCMD.HEARTBEAT_INIT, hb).toBytes());
    }

    /**
     * 关闭长链接
     */
    public void close() {
        Logger.debug(TAG, "Closing tunnel...");
        // connected is cleared first, so isConnected reports false even if closing fails; each
        // close error is ignored.
        connected = false;

        if (socket != null) {
            try {
                socket.close();
                socket = null;
            }
            catch (Exception e) {
            }
        }

        Logger.debug(TAG, "Socket closed.");

        if (inputStream != null) {
            try {
                inputStream.close();
                inputStream = null;
            }
            catch (IOException e) {
            }
        }
        Logger.debug(TAG, "input stream closed.");
        if (outputStream != null) {
            try {
                outputStream.close();
                outputStream = null;
            }
            catch (IOException e) {
            }
        }
        Logger.debug(TAG, "out stream closed.& Tunnel closed.");
    }

    /**
     * 重新连接长链接
     * 
     * @param isChoke
     *            连接是否阻塞
     */
    public synchronized void reconnect(boolean isChoke) {
        close();
        open(isChoke);
    }

    private void ensureConnected() throws IOException {
        if (!isConnected()) {
            // Closes before throwing so the socket and stream fields are reset.
            close();
            throw new IOException("not connected");
        }
    }

    public boolean isConnected() {
        // Socket.isConnected only tells whether the socket was ever connected, so the connected
        // flag carries the current state.
        return connected && socket != null && socket.isConnected();
    }

    private void onConnected() {
        String deviceId = PreferenceUtil.getDeviceId();
        Logger.info(TAG, "The get it deviceId onConnect is :" + deviceId);
        // A missing device id leads to a device register; otherwise the stored id and key are used
        // to authenticate.
        if (deviceId == null) {
            messageHandler.sendDeviceRegister();
        }
        else {
            messageHandler.sendAuth();
        }

    }

    private void openStreams() throws IOException {
        outputStream = socket.getOutputStream();
        inputStream = socket.getInputStream();
        // The messenger is created once and reused across reconnects.
        if (messageHandler == null) {
            messageHandler = new PushMessenger();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
