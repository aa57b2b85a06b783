/*
 * Owns one listening thread and uses the shared Tunnel socket, turning raw bytes from the server
 * into frames and routing each one. Byte blocks given to handleBytes are cut into frames with
 * 12-byte headers and passed to handleEnvelope. Push messages are de-duplicated through
 * MessageStatusStore, delivered to the ConnectionCallback and acknowledged; heartbeat responses go
 * to the callback, and every other frame goes to PushMessenger for matching. setCallback must be
 * called before start, because the error and message paths call the callback without checking it.
 */
package com.jalvelia.pns;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.jalvelia.pns.bean.MessageBean;
import com.jalvelia.pns.bean.MessageRouting$Acknowledgement;
import com.jalvelia.pns.bean.MessageRouting$Acknowledgement$Builder;
import com.jalvelia.pns.bean.MessageRouting$HeartbeatResponse;
import com.jalvelia.pns.bean.MessageRouting$Message;
import com.jalvelia.pns.bean.MessageRouting$MessageCMD;

import java.io.IOException;

/**
 * 
 * 本类负责与服务端进行信息流交互
 * 起到消息接收处理，及部分其他请求消息的分发
 * 
 */
public class PushConnection {
	/**
	 * Shared by all instances and only used to number received push messages in the log.
	 */
	private static int messageCount=0;//读取的推送消息计数
    Tunnel tunnel;
    private ConnectionCallback callback;
    private PushMessenger sender;
    private ListenThread worker;

    public static final String TAG = PushConnection.class.getName();

    /**
     * 心跳间隔
     */
    int heartBeatDelay = 110;
    /**
     * Set after a failed heartbeat and passed to Tunnel.open, which then sends "choke" as the
     * heartbeat-init cause; cleared once start opens successfully.
     */
    boolean needReopen = false;
    
    public PushConnection() {
        this.tunnel = Tunnel.getInstance();
        this.sender = new PushMessenger();
    }

    /**
     * 启动与服务端的长链接
     */
    public synchronized void start() {
        Logger.info(TAG, "start push connection");
        try {
            // Open failures go to onError, but the listening thread is still started afterwards.
            tunnel.open(needReopen);
            needReopen = false;
        }
        catch (Exception e) {
            Logger.error(TAG, "", e);
            onError();
        }
        startWorker();
    }

    /**
     * 停止长链接 
     */
    public synchronized void stop() {
        Logger.info(TAG, "stop push connection");
        stopWorker();
        tunnel.close();
    }

    /**
     * 暂停监听线程
     */
    public synchronized void pauseWorker() {
        if (worker != null) {
            worker.pause();
        }
    }

    /**
     * 唤醒监听线程
     */
    public synchronized void resumeWorker() {
        if (worker != null) {
            worker.resumeListening();
        }
    }

    /**
     * 唤醒时发送心跳测试链接
     */
    public synchronized void onWakeup() {
        Logger.info(TAG, "on wakeup");
        try {
            if (tunnel.isConnected()) {
                try {
                    // The listener is paused around the heartbeat write and resumed only when the
                    // write succeeds; on failure the catch below decides how to restart it.
                    this.pauseWorker();
                    Logger.info(TAG, "try hb");
                    tunnel.heartbeat();
                    this.resumeWorker();
                }
                catch (IOException e) {
                    Logger.warn(TAG, "hb failed", e);
                    needReopen = true;
                    tunnel.close();
                    try {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e1) {
                    }
                    // A listener that is still waiting is reused after reopening in place;
                    // otherwise the whole connection, thread included, is rebuilt through stop and
                    // start.
                    if (worker.isWaiting()) {
                        tunnel.open(needReopen);
                        this.resumeWorker();
                    }
                    else {
                        stop();
                        start();
                    }
                }
            }
            else {
                // A tunnel that is already down is reopened, with needReopen carried over from any
                // earlier heartbeat failure.
                tunnel.open(needReopen);
                this.resumeWorker();
            }
        }
        catch (Exception e) {
            Logger.error(TAG, "error in wakeup", e);
            onError();
        }
    }

    private void startWorker() {
        // stopWorker always clears the field, so a new thread is created on every call.
        stopWorker();
        if (worker == null) {
            worker = new ListenThread(this);
            worker.start();
        }
    }

    private void stopWorker() {
        if (worker != null) {
            worker.stopListening();
            worker = null;
        }
    }

    /**
     * 监听线程监听到收到信息流数据，分发至此方法
     * 此方法对其接收到的信息流类型做出区分
     * @param msgFrame 收到的消息帧
     */
    private void handleEnvelope(MessageBean msgFrame) {

        // Only frames labelled 0 with type MESSAGE are handled as server pushes; any other label
        // or type falls through to the later branches.
        if (msgFrame.label==0&&msgFrame.type.equals(MessageRouting$MessageCMD.MESSAGE)) {
        	Logger.info(TAG, "readed msg is push message ! number :"+messageCount++);
        	MessageRouting$Message msg = (MessageRouting$Message) msgFrame.messageBody;
        	String to = msg.getTo();
            String[] toList;
            // The recipient is cut at the first '@' and split on dots: "c9.a1@dev" gives client id
            // "c9" and application id "a1". Any other number of dot-separated parts leaves both
            // ids null, and delivery below still goes ahead with the nulls.
            int endIndex = to.indexOf("@");
            if (endIndex == -1) {
                endIndex = to.length();
            }
            String applicationId = null;
            String clientId = null;
            to = to.substring(0, endIndex);
            toList = to.split("\\.");
            if (toList.length != 2) {
                Logger.info(TAG, "Readed Message [TO] is Error Format!");
            }
            else {
                clientId = toList[0];
                applicationId = toList[1];
            }
            String msgUid = msg.getUid();
            
            //write ack
            MessageRouting$Acknowledgement$Builder acBuilder = MessageRouting$Acknowledgement.newBuilder();
            acBuilder.setUid(msg.getUid());
        	
            // The ack takes its sequence number here, before the store is touched, but is written
            // only after delivery.
            MessageBean ackMessageBean = new MessageBean(Tunnel.messageSequence++, MessageRouting$MessageCMD.ACKNOWLEDGEMENT, acBuilder.build());
          //写入数据库
            MessageStatusStore messageStore = new MessageStatusStore();
            messageStore.open();
            Cursor cs = null;
            try {
                cs = messageStore.queryMessage(msgUid);
            }
            catch (SQLiteException e) {
                cs = null;
            }
            // A failed query or a missing row means the uid is new, so it is stored, delivered and
            // then has its status reset. A known uid is redelivered only when its stored status is
            // 1. The message is acknowledged again in either case.
            if (cs == null || !cs.moveToFirst()) {
                messageStore.insertMessage(msgUid, msg.getDate());
                callback.onMessage(applicationId, clientId, msgUid, msg.getContent().toByteArray());
                messageStore.resetMessageStatus(msgUid);
                Logger.info(TAG, "New Message!"+msgUid);
            }
            else {
                //重复推送获取值并进行判定
                int msgStatus = cs.getInt(cs.getColumnIndex("msg_status"));
                Logger.info(TAG,"Repeat Message!"+msgUid);
                if (msgStatus == 1) {
                    Logger.info(TAG,"Repeat Message and send to 3rd error,resend!");
                    callback.onMessage(applicationId, clientId, msgUid, msg.getContent().toByteArray());
                }
            }
            if (cs != null) {
                cs.close();
            }
            messageStore.close();
            ParameterSync.broadcastParameters();
            //write ack
            Logger.info(TAG,"send ack for msg id :"+"[" + msgUid + "]");
            try {
                tunnel.write(ackMessageBean.toBytes());
                // Mapping the ack's label to the message uid lets PushMessenger.handleResponse
                // delete the stored row when the server answers that ack with SUCCESS.
                PushMessenger.msgIdToUid.put(ackMessageBean.label+"", msgUid);
            }
            catch (IOException e) {
                Logger.info(TAG, "error! sended message [" + msgUid + "] ", e);
            }
        }
        else if (msgFrame.type.equals(MessageRouting$MessageCMD.HEARTBEAT_RESPONSE)) {
        	Logger.info(TAG, "readed msg is heartbeat response !");
             callback.onHeartbeat(((MessageRouting$HeartbeatResponse) msgFrame.messageBody).getDelay());
             
        }else{
        	sender.handleResponse(msgFrame);
        }
    }

    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Closes the tunnel, pauses any listener and reports the failure; the worker is not stopped,
     * so resumeWorker or onWakeup can reuse it.
     */
    final void onError() {
        tunnel.close();
        pauseWorker();
        callback.onConnectFailed();
    }

    /**
     * 把读入的数据拆分成完整的消息帧并逐个处理
     * @param readedBytes 读入的数据
     */
    void handleBytes(byte[] readedBytes) {
        if (readedBytes == null || readedBytes.length == 0) {
            return;
        }
        int lenOfBlock = readedBytes.length;
        int messageHeaderLen = 12;
        if (lenOfBlock < messageHeaderLen) {
            return;
        }
        // Bytes 8 to 11 hold the body length; a negative length, or one longer than the bytes
        // after the header, ends processing of the block. Example: a 30-byte block declaring
        // length 10 yields one 22-byte frame, and the remaining 8 bytes, shorter than a header,
        // are returned from without parsing.
        int lenOfBody = MessageBean.bytesToInt(subBytes(readedBytes, 8, 4));
        if (lenOfBody < 0 || lenOfBody > lenOfBlock - messageHeaderLen) {
            return;
        }
        int lenOfBeyond = lenOfBody + messageHeaderLen;
        MessageBean msgFrame;
        if (lenOfBeyond <= lenOfBlock) {
            if (lenOfBeyond == lenOfBlock) {
                msgFrame = MessageBean.parse(readedBytes);
                handleEnvelope(msgFrame);
            }
            else {
                msgFrame = MessageBean.parse(subBytes(readedBytes, 0, lenOfBeyond));
                handleEnvelope(msgFrame);
                handleBytes(subBytes(readedBytes, lenOfBeyond, lenOfBlock - lenOfBeyond));
            }
        }
    }

    /**
     * Returns null instead of throwing when the requested range does not fit inside src.
     */
    private byte[] subBytes(byte[] src, int begin, int count) {
        if (src == null || src.length == 0 || begin >= src.length || count > src.length - begin) {
            return null;
        }
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

}
