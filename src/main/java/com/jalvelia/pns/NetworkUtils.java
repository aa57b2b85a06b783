/*
 * Checks for an active, connected network and resolves the push server host. The last resolved IP
 * is kept in PreferenceUtil so that a failed DNS lookup can fall back to it.
 */
package com.jalvelia.pns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = currentNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static InetAddress resolveServerAddress() {
        try {
            InetAddress inetAddress = InetAddress.getByName("push-dev-0.push-server.example");
            String serverIp = inetAddress.getHostAddress();
            String localServerIp = PreferenceUtil.getServerIp();
            // The preference is written only when the resolved IP differs from the stored one.
            if (!localServerIp.equals(serverIp)) {
                PreferenceUtil.setServerIp(serverIp);
            }
            return inetAddress;
        } catch (UnknownHostException e) {
            // fall back to the last resolved address
            try {
                String serverIp = PreferenceUtil.getServerIp();
                // The stored value is an IP literal, which InetAddress.getByName parses without a
                // DNS query; null is returned if it cannot be parsed.
                return InetAddress.getByName(serverIp);
            } catch (UnknownHostException e1) {
                return null;
            }
        }
    }

  private static NetworkInfo currentNetworkInfo() {
    return ((ConnectivityManager) Application.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  }
}
