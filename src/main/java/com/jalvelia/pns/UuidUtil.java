/*
 * Makes message ids by dropping the four hyphens from a random UUID string, joining its five hex
 * groups into 32 characters.
 */
package com.jalvelia.pns;

import java.util.UUID;

public class UuidUtil {

    /**
     * 根据UUID生成无横线的32位消息ID
     */
    public static String generateId() {

        String uuid = UUID.randomUUID().toString();

        StringBuffer result = new StringBuffer(uuid.substring(0, 8));
        result.append(uuid.substring(9, 13));
        result.append(uuid.substring(14, 18));
        result.append(uuid.substring(19, 23));
        result.append(uuid.substring(24));

        return result.toString();
    }
}
