/*
 * Adapts MessageRouting$MessageCMD to protobuf's Internal.EnumLiteMap, so a wire number resolves
 * to a command constant through its valueOf(int).
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.Internal;

final class MessageCmdLiteMap implements Internal.EnumLiteMap {
    public MessageRouting$MessageCMD lookupCommand(int number) {
        return MessageRouting$MessageCMD.valueOf(number);
    }

    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return lookupCommand(number);
    }
}
