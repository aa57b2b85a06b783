/*
 * Holds the message classes; both static methods have empty bodies.
 */
package com.jalvelia.pns.bean;

import com.google.protobuf.ExtensionRegistryLite;

public final class MessageRouting {
    private MessageRouting() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void internalForceInit() {
    }
}
