/*
 * Lists the values the last-exception field of a heartbeat init message can hold, each paired with
 * the number written on the wire, and maps those numbers back to constants.
 */
package com.jalvelia.pns.bean;

public enum MessageRouting$HeartbeatInit$HeartbeatException
      implements 
        com.google.protobuf.Internal.EnumLite {
    none(0, 0),
    call(1, 1),
    pause(2, 2),
    choke(3, 3),
    exception(4, 4),
    ;
    
    public final int getNumber() { return value; }
    
    /**
     * Returns null for any number outside 0 to 4, and the parser in the builder treats that as an
     * unrecognised value and drops it.
     */
    public static MessageRouting$HeartbeatInit$HeartbeatException valueOf(int value) {
        switch (value) {
            case 0: return none;
            case 1: return call;
            case 2: return pause;
            case 3: return choke;
            case 4: return exception;
            default: return null;
        }
    }
    
    public static com.google.protobuf.Internal.EnumLiteMap<MessageRouting$HeartbeatInit$HeartbeatException>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets the protobuf runtime look up constants by number through the same valueOf mapping.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<MessageRouting$HeartbeatInit$HeartbeatException>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MessageRouting$HeartbeatInit$HeartbeatException>() {
            public MessageRouting$HeartbeatInit$HeartbeatException findValueByNumber(int number) {
              return MessageRouting$HeartbeatInit$HeartbeatException.valueOf(number);
            }
          };
    
    private final int index;
    private final int value;
    private MessageRouting$HeartbeatInit$HeartbeatException(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }
