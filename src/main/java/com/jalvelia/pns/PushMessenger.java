/*
 * Builds the client's requests (device register, auth, service bind and unbind, upstream
 * messages), sends them through the Tunnel singleton and interprets the server's replies. Every
 * request goes through sendPacket, which records it by label in a static map. handleResponse looks
 * each incoming label up there, dispatches on the reply type and then drops the entry. Replies
 * with no recorded request are treated as answers to acks written by PushConnection and are
 * matched through msgIdToUid instead.
 */
package com.jalvelia.pns;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.protobuf.ByteString;
import com.jalvelia.pns.bean.MessageBean;
import com.jalvelia.pns.bean.MessageRouting$Credential;
import com.jalvelia.pns.bean.MessageRouting$DeviceRegister;
import com.jalvelia.pns.bean.MessageRouting$DeviceRegister$Builder;
import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$Message$Builder;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;
import com.jalvelia.pns.bean.MessageRouting$Response;
import com.jalvelia.pns.bean.MessageRouting$ServiceBind;
import com.jalvelia.pns.bean.MessageRouting$ServiceBind$Builder;

import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushMessenger implements ContextHolder {

    private static final String TAG = PushMessenger.class.getName();

    static PushManager responseTracker = new PushManager();

    private Tunnel tunnel;

    /**
     * Maps the label of an ack frame, as a string, to the uid of the push message it acknowledges;
     * PushConnection fills it, and entries are removed here once the stored message is deleted.
     */
    public static ConcurrentHashMap<String, String> msgIdToUid = new ConcurrentHashMap<String, String>();

    /**
     * Outstanding requests keyed by label string; static, so the instances created by
     * PushConnection and by Tunnel share one table.
     */
    private static ConcurrentHashMap<String, MessageBean> sentMessages = new ConcurrentHashMap<String, MessageBean>();

    public PushMessenger() {
        tunnel = Tunnel.getInstance();
    }

    /**
     * 收到服务端的resp，与之前发送的mid进行匹配
     */
    public void handleResponse(MessageBean envelope) {

        // The reply's label string is the lookup key in both maps.
        String mid = String.valueOf(envelope.label);
        MessageBean sendMsg = sentMessages.get(mid);

        Logger.info(TAG, "read response message from server : [" + mid + "]" + envelope.toString());

        Logger.info(TAG, "read response message from server : " + msgIdToUid.toString());

        if (sendMsg == null) {// 服务端本次响应的并非为请求,需要处理其推送过来的消息

            switch (envelope.type) {
            case RESPONSE:
                // 收到移动端发送的消息返回结果
                MessageRouting$Response resp = (MessageRouting$Response) envelope.messageBody;

                String respStatus = resp.getStatus();
                // On SUCCESS, the uid stored for this label is looked up and its status row
                // deleted. The label mapping is removed only when the delete succeeds, and other
                // statuses leave both untouched.
                if (respStatus.equalsIgnoreCase("SUCCESS")) {

                    String uid = msgIdToUid.get(mid);
                    MessageStatusStore messageStore = new MessageStatusStore();
                    messageStore.open();
                    boolean deleteOk = messageStore.deleteMessage(uid);
                    if (deleteOk) {
                        msgIdToUid.remove(mid);
                        Logger.info(TAG, "clean the msg [" + uid + "] success!");
                    }
                    else {
                        Logger.info(TAG, "clean Error![" + uid + "]");
                    }
                    messageStore.close();
                    ParameterSync.broadcastParameters();
                }
                break;
            default:
                Logger.warn(TAG, "no sended msg in the map for this readed msg ! drop it!");
                break;
            }

            sentMessages.remove(mid);
            return;
        }

        switch (envelope.type) {
        case RESPONSE:
            MessageRouting$Response resp = (MessageRouting$Response) envelope.messageBody;

            String respStatus = resp.getStatus();
            Logger.info(TAG, "Response for msg :" + mid + ":" + sendMsg.toString());

            if (respStatus.equalsIgnoreCase("SUCCESS")) {// 本次服务端对请求已处理完毕
                Logger.info(TAG, sendMsg.toString() + "is success");
                // Auth success sets serviceReady, which sendServiceBind requires, and restores
                // saved subscriptions when any registered apps exist.
                if (sendMsg.type.equals(MessageRouting$MessageCMD.AUTH)) {
                    Logger.info(TAG, "auth success!");
                    PushRegistry.serviceReady = true;
                    // 客户的带PNS版本信息的上次注册信息恢复
                    // 客户重新带着其版本信息重新注册
                    Map<String, String> appMap = PreferenceUtil.getRegisteredApps();
                    if (!appMap.isEmpty()) {
                        SubscriptionManager.restoreSubscriptions();
                    }
                }
            }
            else if (sendMsg.type.equals(MessageRouting$MessageCMD.SERVICE_BIND) || sendMsg.type.equals(MessageRouting$MessageCMD.SERVICE_UNBIND)) {
                // 用于发送注册或者解注册失败消息
                MessageRouting$ServiceBind messageBody = (MessageRouting$ServiceBind) sendMsg.messageBody;
                String clientId = messageBody.getClientId();
                String appId = messageBody.getApplicationId();
                String packageName = PushRegistry.getLocalPackage(appId, clientId);
                Logger.info(TAG, "bind or unbind error notify Error [" + respStatus + "]!");
                PushRegistry.sendRegistrationResult(packageName, clientId, sendMsg.type.equals(MessageRouting$MessageCMD.SERVICE_UNBIND), respStatus);
            }
            else {
                Logger.info(TAG, sendMsg.toString() + "is " + respStatus);
            }

            break;

        case CREDENTIAL:
            MessageRouting$Credential credential = (MessageRouting$Credential) envelope.messageBody;
            onCredential(credential);
            break;

        case SERVICE_BIND_UPDATE:
            MessageRouting$ServiceBind serviceBindResp = (MessageRouting$ServiceBind) envelope.messageBody;
            // The client id of the original request is used to find the local registration,
            // because the reply's client id may differ from it.
            MessageRouting$ServiceBind serviceBindReq = (MessageRouting$ServiceBind) sendMsg.messageBody;
            String oldClientId = serviceBindReq.getClientId();
            onServiceBindUpdate(serviceBindResp, oldClientId,
                    sendMsg.type.equals(MessageRouting$MessageCMD.SERVICE_UNBIND));
            break;
        }
        // Because the entry is removed after handling, a second reply with the same label falls
        // into the unmatched branch above.
        sentMessages.remove(mid);
        return;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    // ////////// Messages ////////////////
    // ///////////////////////////////////////////////////////////////////////////////////////////////////

    public void sendDeviceRegister() {
        MessageRouting$DeviceRegister dr = buildDeviceRegister();
        sendPacket(new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.DEVICE_REGISTER, dr));
    }

    public void sendAuth() {
        String deviceId = PreferenceUtil.getDeviceId();
        String deviceKey = PreferenceUtil.getDeviceKey();

        // Without both a stored device id and a stored key nothing is sent.
        if (deviceId == null || deviceKey == null) {
            return;
        }

        MessageRouting$Credential credential = MessageRouting$Credential.newBuilder().setId(deviceId).setSecureKey(deviceKey).build();

        sendPacket(new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.AUTH, credential));
    }

    public void sendServiceBind(String applicationId, String clientId) {
        // Binds are dropped silently until an AUTH reply has set serviceReady; Tunnel.heartbeat
        // resends a bind for every registered app.
        if (PushRegistry.serviceReady == false) {
            return;
        }
        MessageRouting$ServiceBind$Builder bd = MessageRouting$ServiceBind.newBuilder();

        // add ApplicationId to bd
        bd.setApplicationId(applicationId);

        // add clientId to bd
        if (clientId != null)
            bd.setClientId(clientId);

        MessageRouting$ServiceBind serviceBind = bd.build();

        sendPacket(new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.SERVICE_BIND, serviceBind));
    }

    public void sendServiceUnbind(String applicationId, String clientId) {
        // Unlike binding, unbinding is sent even before auth has succeeded.
        MessageRouting$ServiceBind$Builder bd = MessageRouting$ServiceBind.newBuilder();

        // add ApplicationId to bd
        bd.setApplicationId(applicationId);

        // add clientId to bd
        if (clientId != null)
            bd.setClientId(clientId);

        MessageRouting$ServiceBind serviceBind = bd.build();

        sendPacket(new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.SERVICE_UNBIND, serviceBind));
    }

    public void sendMessage(String appId, String clientId, byte[] bytes) {
        MessageRouting$Message$Builder msgBuilder = MessageRouting$Message.newBuilder();
        msgBuilder.setUid(UuidUtil.generateId());
        // With appId "a1" and clientId "c9" this sends to "a1@app" from "c9.a1@dev", the same
        // client.app form that PushConnection parses from incoming recipients; the uid is a
        // 32-character hex string from UuidUtil.
        msgBuilder.setTo(appId + "@app");
        msgBuilder.setFrom(clientId + "." + appId + "@dev");
        msgBuilder.setDate(new Date().getTime());
        msgBuilder.setContent(ByteString.copyFrom(bytes));

        MessageRouting$Message msg = msgBuilder.build();
        sendPacket(new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.MESSAGE, msg));
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    // ////////// Stanza Handling handlers ////////////////
    // ///////////////////////////////////////////////////////////////////////////////////////////////////

    public void onCredential(MessageRouting$Credential credential) {
        Logger.info(TAG, "msg 1.1 [DEVICE_REGISTER] is already send ! response [Credential]!");
        // Stores the credential from a device register reply, restores subscriptions and syncs
        // parameters, then authenticates; sendAuth runs last, reads the id and key back from
        // PreferenceUtil and sends nothing if either is absent.
        String deviceId = credential.getId();
        String deviceKey = credential.getSecureKey();

        PushRegistry.setDeviceId(deviceId);
        PushRegistry.broadcastRegistrationId(deviceId);
        PushRegistry.setDeviceKey(deviceKey);

        SubscriptionManager.restoreSubscriptions();

        Logger.info(TAG, "The device ID is :" + credential.getId());
        ParameterSync.broadcastParameters();
        sendAuth();

        Logger.info(TAG, "parameters sync !");
    }

    /**
     * 处理服务端返回的绑定/解绑结果
     * 
     * @param serviceBind
     *            服务端返回的绑定信息
     * @param oldClientId
     *            旧的客户端id
     * @param isUnbind
     *            是否为解绑
     */
    public void onServiceBindUpdate(MessageRouting$ServiceBind serviceBind, String oldClientId, boolean isUnbind) {
        // Stays null for a successful bind. An unbind reports "404" when the request had no client
        // id, and "500" when the server still returned a non-empty client id.
        String failReason = null;
        String appId = serviceBind.getApplicationId();
        String newClientId = serviceBind.getClientId();
        // The package is looked up with the old client id, before any saved registration is
        // changed below.
        String packageName = PushRegistry.getLocalPackage(appId, oldClientId);

        if (!isUnbind) {
            // 注册流程
            Logger.info(TAG, "subscribe old clientId:" + oldClientId);
            Logger.info(TAG, "subscribe new clientId:" + newClientId);
            // The old-to-new client id mapping is saved first, and then the package is told the
            // new id.
            PushRegistry.saveRemoteRegistration(appId, oldClientId, newClientId);
            PushRegistry.sendRegistrationResult(packageName, newClientId, false, failReason);

        }
        else {
            // 解绑流程
            if (oldClientId != null) {
                if (newClientId == null || "".equals(newClientId)) {
                    // 清除已保存的注册信息
                    PushRegistry.removeRegistration(appId, oldClientId);
                }
                else {
                    // 返回错误码(未知逻辑错误)
                    failReason = "500";
                }
            }
            else {
                // 返回错误码(用户异常请求，请求清除的注册信息不存在)
                failReason = "404";
            }

            PushRegistry.sendRegistrationResult(packageName, oldClientId, true, failReason);
            Logger.info(TAG, "Unbind success!");
            // The service is asked to stop once no subscribed apps remain in preferences, whatever
            // the unbind outcome.
            Map<String, String> subMap = PreferenceUtil.getSubscribedApps();
            if (subMap.isEmpty()) {
                // stopService
                PushServiceController.sendStopIntent("There is no one bind , Stop Servcie!");
            }
        }

        ParameterSync.broadcastParameters();
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    // // SEND / RECEIVE //////
    // ///////////////////////////////////////////////////////////////////////////////////////////////////

    private void sendPacket(MessageBean envelope) {
        Logger.info(TAG, "send msg : " + envelope.toString());
        // The request is recorded before writing so that an early reply can already find it; the
        // entry stays even when the write fails.
        sentMessages.put(String.valueOf(envelope.label), envelope);
        try {
            tunnel.write(envelope.toBytes());
        }
        catch (IOException e) {
            Logger.info(TAG, "error! sended message [" + envelope.toString() + "] ", e);
            try {
                Logger.warn(TAG, "Exception when sendMsg, try reOpen", e);
                // A failed write triggers one reconnect with the choke flag; the packet itself is
                // not resent, and reconnect errors are only logged.
                tunnel.reconnect(true);
            }
            catch (Exception e1) {
                Logger.warn(TAG, "Send msg IOException reOpen failed. ", e1);
            }
        }
    }

    /**
     * Uses the context captured by ContextHolder; screen size is sent as strings, the device model
     * as the client version and the color depth as a fixed 0.
     */
    public static MessageRouting$DeviceRegister buildDeviceRegister() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        MessageRouting$DeviceRegister$Builder drBuilder = MessageRouting$DeviceRegister.newBuilder();
        drBuilder.setImei(telephonyManager.getDeviceId());
        drBuilder.setScreenWidth(display.getWidth() + "");
        drBuilder.setScreenHeight(display.getHeight() + "");
        drBuilder.setOsName("Android");
        drBuilder.setScreenColorDepth(0);
        drBuilder.setOsVersion(Build.VERSION.RELEASE);
        drBuilder.setClientVersion(Build.MODEL);
        drBuilder.setCharset("UTF-8");
        drBuilder.setEtc("");

        return drBuilder.build();
    }

}
