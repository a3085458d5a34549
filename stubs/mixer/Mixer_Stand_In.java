/*
 * Mixer_Stand_In: a stand-in for the mixer device, which these machines lack. Plain JDK, no Android.
 * It speaks the app's link protocol (KSSendData.post_Com, KSReceiveData.pars_Com, Tcp_Server,
 * Tcp_Socket.send(File)) from the device side:
 * - UDP on bind_addr:port: answers connect 0xab and heartbeat 0xad with the same control frame,
 *   answers a sync request 0xac with 0xac, then its state as value frames, then 0xae;
 * - once the app has connected (0xab), sends its own heartbeat 0xad about once a second, as the mixer
 *   does (MU18, S1_1216 and S2_1218_2025 send none and take the mixer's as the answer);
 * - keeps every value frame the app sends (packed 149 frames are unpacked) as state, keyed
 *   "type:signal:ch:key" -> "valueType:count:v1:...";
 * - send_Value sends a frame as the mixer (and keeps it), send_Dump sends the TCP dump Tcp_Server reads;
 * - an optional TCP listener takes the firmware upload ("file_name:N##file_size:S##" + S bytes) and
 *   answers with 0xFF progress frames over UDP; text lines on it are taken as frames (TCP transport).
 * Frames: 219:type:signal:ch:key:valueType:count:v1:...:check:189, check = 219+type+signal+ch+key+valueType+190.
 */
package mixer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public class Mixer_Stand_In {
    static final int HEAD = 219, TAIL = 189;
    static final Pattern UPLOAD_HEAD = Pattern.compile("file_name:(.*)##file_size:(\\d+)##");

    /** "type:signal:ch:key" -> "valueType:count:v1:..." in the order first set */
    public final Map<String, String> state = Collections.synchronizedMap(new LinkedHashMap<>());
    /** every frame taken from the app (packed frames split), oldest first */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** file name -> bytes of each firmware upload */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    /** answer 0xac with the TCP dump to the app's address and port instead of UDP frames */
    public boolean dump_On_Sync = false;
    /** firmware upload listener; none when upgrade_port is 0 */
    public String upgrade_host;
    public int upgrade_port = 0;
    public boolean verbose = false;

    final String bind_addr;
    final int port;
    volatile InetSocketAddress peer;
    /** the app has connected: the heartbeat runs */
    volatile boolean linked = false;
    DatagramSocket udp;
    ServerSocket upgrade_server;

    public Mixer_Stand_In(String bind_addr, int port, String app_addr) {
        this.bind_addr = bind_addr;
        this.port = port;
        this.peer = new InetSocketAddress(app_addr, port);
        this.upgrade_host = bind_addr;
    }

    /** Binds with SO_REUSEADDR set before bind, so it shares the port the app holds on the wildcard address. */
    public void start() throws IOException {
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(bind_addr, port));
        new Thread(this::udp_Loop, "mixer-udp").start();
        new Thread(this::heart_Loop, "mixer-heart").start();
        if (upgrade_port > 0) {
            upgrade_server = new ServerSocket();
            upgrade_server.setReuseAddress(true);
            upgrade_server.bind(new InetSocketAddress(upgrade_host, upgrade_port));
            new Thread(this::upgrade_Loop, "mixer-upgrade").start();
        }
    }

    public void stop() {
        if (udp != null) udp.close();
        try {
            if (upgrade_server != null) upgrade_server.close();
        } catch (IOException e) {
        }
    }

    void udp_Loop() {
        byte[] buf = new byte[65536];
        while (!udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                peer = (InetSocketAddress) p.getSocketAddress();
                handle_Data(new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                log("bad frame: " + e);
            } catch (IOException e) {
                if (!udp.isClosed()) log("udp: " + e);
            }
        }
    }

    /** The mixer's own heartbeat 0xad, once a second while the app is linked. */
    void heart_Loop() {
        while (!udp.isClosed()) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            if (linked && !udp.isClosed()) send(ctl(173));
        }
    }

    /** One datagram or TCP line from the app: a packed 149 frame or a single frame. */
    void handle_Data(String data) {
        if (data.startsWith("219:149:") && data.endsWith(":0:189")) {
            for (String f : data.substring(8, data.length() - 6).split("="))
                if (!f.isEmpty()) handle_Frame(f);
        } else handle_Frame(data.trim());
    }

    void handle_Frame(String f) {
        String[] p = f.split(":");
        if (p.length < 8 || !p[0].equals("" + HEAD)) return;
        received.add(f);
        synchronized (received) {
            received.notifyAll();
        }
        int type = Integer.parseInt(p[1]);
        if (type != 173) log("<- " + f);
        if (type == 171) linked = true;
        if (type == 171 || type == 173) send(ctl(type)); // connect, heartbeat: same frame back
        else if (type == 172) { // sync request
            send(ctl(172));
            if (dump_On_Sync) send_Dump(peer.getAddress().getHostAddress(), peer.getPort());
            else {
                for (String v : frames()) send(v);
                send(ctl(174));
            }
        } else keep(p);
    }

    /** Keeps a value frame; control, JSON and reset/clear (0x41) frames are no state. */
    void keep(String[] p) {
        int type = Integer.parseInt(p[1]);
        if (type >= 171 && type <= 174 || type == 186 || type == 149 || type == 255 || type == 65) return;
        for (int i = 2; i <= 5; i++) Integer.parseInt(p[i]);
        state.put(String.join(":", Arrays.copyOfRange(p, 1, 5)), String.join(":", Arrays.copyOfRange(p, 5, p.length - 2)));
    }

    /** A control frame as the app's own (ProParm): fields 0, count 1, value 0, check 0. */
    static String ctl(int type) {
        return HEAD + ":" + type + ":0:0:0:0:1:0:0:" + TAIL;
    }

    /** The frame for one state entry, with the app's check number. */
    static String frame(String key, String val) {
        int check = HEAD + 190;
        for (String n : key.split(":")) check += Integer.parseInt(n);
        check += Integer.parseInt(val.split(":")[0]);
        return HEAD + ":" + key + ":" + val + ":" + check + ":" + TAIL;
    }

    List<String> frames() {
        List<String> out = new ArrayList<>();
        synchronized (state) {
            state.forEach((k, v) -> out.add(frame(k, v)));
        }
        return out;
    }

    void send(String frame) {
        try {
            byte[] b = frame.getBytes(StandardCharsets.UTF_8);
            udp.send(new DatagramPacket(b, b.length, peer));
            if (!frame.startsWith("219:173:")) log("-> " + frame);
        } catch (IOException e) {
            log("send: " + e);
        }
    }

    /**
     * Sends a value as the mixer and keeps it. Either a whole frame "219:...:189" (sent as given) or
     * "type:signal:ch:key:valueType:v1[:v2...]" (count and check computed). Returns the frame sent.
     */
    public String send_Value(String frame) {
        String f = frame.trim();
        if (!(f.startsWith(HEAD + ":") && f.endsWith(":" + TAIL))) {
            String[] p = f.split(":", -1);
            if (p.length < 5) throw new IllegalArgumentException("type:signal:ch:key:valueType:v1... wanted: " + f);
            String vals = p.length > 5 ? ":" + String.join(":", Arrays.copyOfRange(p, 5, p.length)) : "";
            f = frame(String.join(":", Arrays.copyOfRange(p, 0, 4)), p[4] + ":" + (p.length - 5) + vals);
        }
        String[] p = f.split(":");
        if (p.length >= 8) keep(p);
        send(f);
        return f;
    }

    /** Sends the state to the app's Tcp_Server as one packed frame, then closes. Returns what was sent. */
    public String send_Dump(String app_host, int app_port) {
        String packed = "219:149:" + String.join("=", frames()) + ":0:189";
        String msg = "##globalpara##cmd_size:" + packed.length() + "##" + packed + "##Global parameter synchronization ended##";
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(app_host, app_port), 3000);
            s.getOutputStream().write(msg.getBytes(StandardCharsets.UTF_8));
            s.shutdownOutput();
            log("-> dump " + msg.length() + " chars to " + app_host + ":" + app_port);
        } catch (IOException e) {
            log("dump: " + e);
        }
        return msg;
    }

    /** Waits until a frame from the app starts with prefix (e.g. "219:3:"); returns it, or null on timeout. */
    public String wait_For(String prefix, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        synchronized (received) {
            while (true) {
                for (String f : received) if (f.startsWith(prefix)) return f;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                received.wait(left);
            }
        }
    }

    void upgrade_Loop() {
        while (!upgrade_server.isClosed()) {
            try {
                Socket s = upgrade_server.accept();
                new Thread(() -> upgrade_Conn(s), "mixer-upgrade-conn").start();
            } catch (IOException e) {
                if (!upgrade_server.isClosed()) log("upgrade: " + e);
            }
        }
    }

    /** Header "file_name:<name>##file_size:<size>##" then the bytes until the app closes; text lines are frames. */
    void upgrade_Conn(Socket s) {
        try (s; InputStream in = new BufferedInputStream(s.getInputStream())) {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            Matcher m = null;
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    try {
                        handle_Data(head.toString(StandardCharsets.UTF_8));
                    } catch (RuntimeException e) {
                        log("bad frame: " + e);
                    }
                    head.reset();
                    continue;
                }
                head.write(c);
                if (c == '#' && (m = UPLOAD_HEAD.matcher(head.toString(StandardCharsets.UTF_8))).matches()) break;
                m = null;
            }
            if (m == null) return;
            String name = m.group(1);
            long size = Long.parseLong(m.group(2));
            log("<- upload " + name + " " + size + " bytes");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n, last = -10;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
                int pct = (int) Math.min(100, size == 0 ? 100 : body.size() * 100L / size);
                if (pct / 10 != last / 10 && pct < 100) progress(0, "UpgradeFileTransfer", pct);
                last = pct;
            }
            uploads.put(name, body.toByteArray());
            if (body.size() != size) {
                progress(-1, "UpgradeFileTransfer", last);
                return;
            }
            progress(0, "UpgradeFileTransfer", 100);
            progress(0, "UpgradeFileDecompression", 100);
            progress(0, "Upgrading", 100);
        } catch (IOException e) {
            log("upload: " + e);
        }
    }

    /** 0xFF frame the app cuts with substring(18, len-7): the JSON must start at char 18. */
    public String progress(int error, String state_name, int pct) {
        String json = "{\"Error\":" + error + ",\"State\":\"" + state_name + "\",\"Information\":\"\",\"UpgradeProgress\":" + pct + "}";
        String f = HEAD + ":255:0:0:0:0:1:" + json + ":" + (HEAD + 255 + 190) + ":" + TAIL;
        send(f);
        return f;
    }

    void log(String s) {
        if (verbose) System.out.println(s);
    }

    /**
     * run.sh [bind_addr 127.0.0.2] [port 5188] [app_addr 127.0.0.1] [-upgrade host:port] [-dump_on_sync]
     * Waits until the app has bound its UDP port, then binds.
     * stdin: a value ("type:signal:ch:key:valueType:v1..." or a whole frame), "dump [host [port]]",
     * "state", "sleep ms", "quit"; lines starting "#" are comments. At end of input it keeps serving.
     */
    public static void main(String[] args) throws Exception {
        List<String> pos = new ArrayList<>();
        String up = null;
        boolean dump_sync = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("-upgrade")) up = args[++i];
            else if (args[i].equals("-dump_on_sync")) dump_sync = true;
            else pos.add(args[i]);
        }
        Mixer_Stand_In mixer = new Mixer_Stand_In(pos.size() > 0 ? pos.get(0) : "127.0.0.2",
                pos.size() > 1 ? Integer.parseInt(pos.get(1)) : 5188, pos.size() > 2 ? pos.get(2) : "127.0.0.1");
        if (up != null) {
            mixer.upgrade_host = up.substring(0, up.lastIndexOf(':'));
            mixer.upgrade_port = Integer.parseInt(up.substring(up.lastIndexOf(':') + 1));
        }
        mixer.dump_On_Sync = dump_sync;
        mixer.verbose = true;
        // the app binds the wildcard port without SO_REUSEADDR: wait until it holds the port, then share it
        System.out.println("waiting for the app's udp port " + mixer.port);
        while (true) {
            try (DatagramSocket probe = new DatagramSocket(mixer.port)) {
            } catch (SocketException e) {
                break;
            }
            Thread.sleep(200);
        }
        mixer.start();
        System.out.println("mixer stand-in on " + mixer.bind_addr + ":" + mixer.port + " udp"
                + (mixer.upgrade_port > 0 ? ", upgrade tcp " + mixer.upgrade_host + ":" + mixer.upgrade_port : ""));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            String[] w = line.split("\\s+");
            try {
                if (line.isEmpty() || line.startsWith("#")) continue;
                else if (w[0].equals("quit")) break;
                else if (w[0].equals("sleep")) Thread.sleep(Long.parseLong(w[1]));
                else if (w[0].equals("state")) mixer.state.forEach((k, v) -> System.out.println(k + " = " + v));
                else if (w[0].equals("dump")) mixer.send_Dump(w.length > 1 ? w[1] : mixer.peer.getAddress().getHostAddress(),
                        w.length > 2 ? Integer.parseInt(w[2]) : mixer.port);
                else mixer.send_Value(line);
            } catch (Exception e) {
                System.out.println("? " + e.getMessage());
            }
        }
        if (line == null) Thread.currentThread().join();
        mixer.stop();
    }
}
