/*
 * Stand-in for the device's abstract-namespace local sockets, which Robolectric lacks: a shadow of
 * android.net.LocalServerSocket. A name can be taken once per process; taking it again throws
 * IOException, as binding a name that is already bound does on a phone.
 */
package device;

import android.net.LocalServerSocket;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    private static final Set<String> boundNames = ConcurrentHashMap.newKeySet();

    @Implementation
    protected void __constructor__(String name) throws IOException {
        if (!boundNames.add(name)) {
            throw new IOException("Address already in use: " + name);
        }
    }
}
