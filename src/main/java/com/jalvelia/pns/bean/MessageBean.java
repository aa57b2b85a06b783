/*
 * Frames one protobuf lite message behind a 12-byte big-endian header that holds the label, the
 * command type number and the body length, and parses such frames back. toBytes writes the header
 * through intToBytes and then appends the body. parse reads the header through bytesToInt, checks
 * the length against the buffer and picks the message class from the command type. A frame with
 * label 7 and a 5-byte body is 17 bytes long.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class MessageBean {
	public int label;
	public MessageRouting$MessageCMD type;
	public int msgLength;
	public MessageLite messageBody;

	public MessageBean(int label, int type, int msgLength, MessageLite messageBody) {
		this.label = label;
		this.type = MessageRouting$MessageCMD.valueOf(type);
		this.msgLength = msgLength;
		this.messageBody = messageBody;
	}

	public MessageBean(int label, MessageRouting$MessageCMD type, MessageLite messageBody) {
		this.messageBody = messageBody;
		this.label = label;
		this.type = type;
		// Takes the length from the body itself, so the header matches the bytes that toBytes
		// copies.
		this.msgLength = messageBody.getSerializedSize();
	}

	public byte[] toBytes() {
		byte[] bytes = new byte[msgLength + 12];// 4 = label,4 = type,4 = length
        System.arraycopy(intToBytes(this.label), 0, bytes, 0, 4);
        System.arraycopy(intToBytes(this.type.getNumber()), 0, bytes, 4, 4);
        System.arraycopy(intToBytes(this.msgLength), 0, bytes, 8, 4);
        // Copies exactly msgLength body bytes, so the body must serialize to at least that many
        // bytes or arraycopy throws.
        System.arraycopy(this.messageBody.toByteArray(), 0, bytes, 12, this.msgLength);
		return bytes;
	}

	public static MessageBean parse(byte[] data) {
		if (data.length < 12) {
			throw new IllegalArgumentException("message header too short: " + data.length);
		}
		byte[] labelByte = new byte[4];
		System.arraycopy(data, 0, labelByte, 0, 4);
		int labelv = MessageBean.bytesToInt(labelByte);

		byte[] typeByte = new byte[4];
		System.arraycopy(data, 4, typeByte, 0, 4);
		int typev = MessageBean.bytesToInt(typeByte);

		byte[] lengthByte = new byte[4];
		System.arraycopy(data, 8, lengthByte, 0, 4);
		int length = MessageBean.bytesToInt(lengthByte);
		// Rejects negative lengths and lengths that run past the buffer; bytes after the declared
		// body are ignored. For a 20-byte buffer, a length of 10 fails because only 8 body bytes
		// follow the header.
		if (length < 0 || length > data.length - 12) {
			throw new IllegalArgumentException("invalid message length: " + length);
		}

		byte[] body = new byte[length];
		System.arraycopy(data, 12, body, 0, length);

		MessageLite messageLite = null;
		try {
			// AUTH and CREDENTIAL share one body type, as do the three service-bind commands;
			// other command values leave the body null.
			switch (MessageRouting$MessageCMD.valueOf(typev)) {
			case AUTH:
			case CREDENTIAL:
				messageLite = MessageRouting$Credential.parseFrom(body);
				break;
			case HEARTBEAT:
				messageLite = MessageRouting$Heartbeat.parseFrom(body);
				break;
			case MESSAGE:
				messageLite = MessageRouting$Message.parseFrom(body);
				break;
			case RESPONSE:
				messageLite = MessageRouting$Response.parseFrom(body);
				 break;
			case ACKNOWLEDGEMENT:
				 messageLite = MessageRouting$Acknowledgement.parseFrom(body);
				 break;
			case SERVICE_BIND:
			case SERVICE_UNBIND:			
			case SERVICE_BIND_UPDATE:
				messageLite = MessageRouting$ServiceBind.parseFrom(body);
				break;
			case DEVICE_REGISTER:
				messageLite = MessageRouting$DeviceRegister.parseFrom(body);
				break;
			case HEARTBEAT_INIT:
				messageLite = MessageRouting$HeartbeatInit.parseFrom(body);
				break;
			case HEARTBEAT_RESPONSE:
				messageLite = MessageRouting$HeartbeatResponse.parseFrom(body);
				break;
			default:
				messageLite = null;
				break;
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
		return new MessageBean(labelv, typev, length, messageLite);
	}

	// big-endian
	public static int bytesToInt(byte[] src) {
		// Masking with 0xFF stops negative bytes from sign-extending; {0x00, 0x00, 0x01, 0x02}
		// yields 258. Only the first four bytes are read.
		int value = 0;

		value += ((src[0] & 0xFF) << 24);
		value += ((src[1] & 0xFF) << 16);
		value += ((src[2] & 0xFF) << 8);
		value += ((src[3] & 0xFF) << 0);

		return value;
	}

	private byte[] intToBytes(int value) {
		byte[] src = new byte[4];
		// Inverse of bytesToInt: 258 becomes {0x00, 0x00, 0x01, 0x02}, and -1 becomes four 0xFF
		// bytes.
		src[0] = (byte) ((value >> 24) & 0xFF);
		src[1] = (byte) ((value >> 16) & 0xFF);
		src[2] = (byte) ((value >> 8) & 0xFF);
		src[3] = (byte) (value & 0xFF);

		return src;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MessageBean [label=");
		builder.append(this.label);
		builder.append(", type=");
		builder.append(this.type);
		builder.append("[");
		builder.append(this.type.getNumber());
		builder.append("]");
		builder.append(", msgLength=");
		builder.append(this.msgLength);
		builder.append(", messageBody=");
		builder.append(this.messageBody);
		builder.append("]");
		return builder.toString();
	}
}
