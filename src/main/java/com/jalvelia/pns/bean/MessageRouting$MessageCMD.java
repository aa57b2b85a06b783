/*
 * Command codes for the routing protocol. Each code carries a position index that matches
 * declaration order and the number used on the wire, and valueOf maps a wire number back to a
 * constant.
 */
package com.jalvelia.pns.bean;

public enum MessageRouting$MessageCMD
    implements com.google.protobuf.Internal.EnumLite {
  HEARTBEAT_INIT(0, 0),
  HEARTBEAT(1, 1),
  HEARTBEAT_RESPONSE(2, 2),
  /**
   * The wire number is not the index. MESSAGE sits at index 3 but is encoded as 129, and the later
   * commands continue up to 137.
   */
  MESSAGE(3, 129),
  ACKNOWLEDGEMENT(4, 130),
  DEVICE_REGISTER(5, 131),
  AUTH(6, 132),
  SERVICE_BIND(7, 133),
  SERVICE_UNBIND(8, 134),
  RESPONSE(9, 135),
  CREDENTIAL(10, 136),
  SERVICE_BIND_UPDATE(11, 137),
  ;
  
  
  /**
   * Returns the wire number, not the index.
   */
  public final int getNumber() { return value; }
  
  public static MessageRouting$MessageCMD valueOf(int value) {
    switch (value) {
      case 0: return HEARTBEAT_INIT;
      case 1: return HEARTBEAT;
      case 2: return HEARTBEAT_RESPONSE;
      case 129: return MESSAGE;
      case 130: return ACKNOWLEDGEMENT;
      case 131: return DEVICE_REGISTER;
      case 132: return AUTH;
      case 133: return SERVICE_BIND;
      case 134: return SERVICE_UNBIND;
      case 135: return RESPONSE;
      case 136: return CREDENTIAL;
      case 137: return SERVICE_BIND_UPDATE;
      // Numbers that have no constant, such as 3 or 128, give null, so callers must handle an
      // unrecognised command.
      default: return null;
    }
  }
  
  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Exposed through internalGetValueMap. It delegates to valueOf, so unknown numbers also come
   * back as null.
   */
  private static com.google.protobuf.Internal.EnumLiteMap
      internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap() {
          public MessageRouting$MessageCMD findValueByNumber(int number) {
            return MessageRouting$MessageCMD.valueOf(number);
          }
        };
  
  private final int index;
  private final int value;
  private MessageRouting$MessageCMD(int index, int value) {
    this.index = index;
    this.value = value;
  }
}
