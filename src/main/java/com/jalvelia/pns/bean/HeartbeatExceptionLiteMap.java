/*
 * Maps wire numbers to MessageRouting$HeartbeatInit$HeartbeatException constants for protobuf
 * lite; findValueByNumber delegates to fromNumber's valueOf lookup.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.Internal;

final class HeartbeatExceptionLiteMap implements Internal.EnumLiteMap {
    public MessageRouting$HeartbeatInit$HeartbeatException fromNumber(int number) { return MessageRouting$HeartbeatInit$HeartbeatException.valueOf(number); }
    public Internal.EnumLite findValueByNumber(int number) { return fromNumber(number); }
}
