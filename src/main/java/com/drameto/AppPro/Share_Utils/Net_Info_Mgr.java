/*
 * Builds a dotted IPv4 string from two sources tried in order: the Wi-Fi connection info, then the
 * addresses of each network interface that is up and not loopback. An exception in either source
 * is logged and control falls through to the next source, so a caller always gets a string back.
 */
package com.drameto.AppPro.Share_Utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * This device's IPv4 address: the Wi-Fi one, else the first non-loopback interface, else 0.0.0.0.
 */
public class Net_Info_Mgr extends NSObject {

    public static String get_Ip_Address() {
        try {
            WifiManager wifi = (WifiManager) App_Context.getAppContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            int ip = info == null ? 0 : info.getIpAddress();
            // A zero address means Wi-Fi has no IPv4 lease, so the interface scan runs; e.g.
            // 0x0164A8C0 gives 192.168.100.1.
            if (ip != 0) {
                // little endian: low byte is the first part
                return String.format(Locale.US, "%d.%d.%d.%d",
                        ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
            }
        } catch (Exception e) {
            GCLog("Wi-Fi 地址读取失败 " + e);
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    // The first IPv4 match in enumeration order wins; IPv6 addresses are skipped.
                    if (addr instanceof Inet4Address && !addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            GCLog("网卡地址读取失败 " + e);
        }
        return "0.0.0.0";
    }
}
