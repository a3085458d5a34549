package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppPro.Share_Utils.Setup_Handle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

/** Link job 6: on the emulator's address the app is the hub that answers and relays its clients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Link_Hub_Test {
    DatagramSocket a, b;

    @After
    public void stop() {
        if (a != null) a.close();
        if (b != null) b.close();
    }

    @Test
    public void the_hub_answers_its_clients_and_relays_a_value_frame() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("10.0.2.15"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        App_Host host = App_Host.start();
        host.run(1);
        assertEquals(KSEnum.Host_Computer_Type.Host_As_Server, Setup_Handle.host_type);

        // two clients on the hub's port, each at its own loopback address
        a = client("127.0.0.3");
        b = client("127.0.0.4");
        assertEquals("219:171:0:0:0:0:1:0:0:189", ask(a, "219:171:0:0:0:0:1:0:0:189"));
        assertEquals("219:173:0:0:0:0:1:0:0:189", ask(a, "219:173:0:0:0:0:1:0:0:189"));
        assertEquals("219:171:0:0:0:0:1:0:0:189", ask(b, "219:171:0:0:0:0:1:0:0:189"));

        // A's CH03 fader frame goes to B, not back to A, and sets the hub's own CH03
        String frame = "219:1:0:0:2:1:1:-10.0:413:189";
        a.setSoTimeout(300);
        assertNull(ask(a, frame));
        assertEquals(frame, receive(b));
        host.run(0.2);
        assertEquals(-10f, ProHandle.getChItemArray().get(2).fit_Seek(), 0);
    }

    static DatagramSocket client(String address) throws Exception {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(address, SetupItem.use_port));
        s.setSoTimeout(1000);
        return s;
    }

    /** Sends a frame to the hub; returns the answer, or null when none comes within 1 s. */
    static String ask(DatagramSocket s, String frame) throws Exception {
        s.send(new DatagramPacket(frame.getBytes(), frame.length(), InetAddress.getLoopbackAddress(), SetupItem.use_port));
        return receive(s);
    }

    static String receive(DatagramSocket s) throws Exception {
        DatagramPacket p = new DatagramPacket(new byte[1024], 1024);
        try {
            s.receive(p);
        } catch (SocketTimeoutException e) {
            return null;
        }
        return new String(p.getData(), 0, p.getLength());
    }
}
