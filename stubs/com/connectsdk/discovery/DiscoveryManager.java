/**
 * Stand-in for ConnectSDK's DiscoveryManager: SSDP discovery. While started it sends an M-SEARCH
 * for Roku ECP, LG webOS second screen, DIAL and DLNA media renderers every few seconds, reads the
 * device description each answer's LOCATION points to, and reports one ConnectableDevice per IP
 * on the main thread. A device found through several services keeps the most specific serviceId
 * (Roku, webOS TV, DLNA, then DIAL).
 *
 * M-SEARCH goes to the SSDP multicast group, or, when {@link #ssdpTarget} is set, by unicast to
 * those hosts only. ssdpTarget is read from the system property "connectsdk.ssdp.target" or the
 * environment variable SSDP_TARGET: comma-separated "host[:port]" (port 1900 by default), e.g.
 * "127.0.0.1" for the stand-in TV on this machine.
 */
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.WebOSTVService;
import com.connectsdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Only SSDP is searched here, while ConnectSDK's manager also runs a Zeroconf (mDNS) search and
 * builds a device service for each match.
 */
public class DiscoveryManager {
    private static final String TAG = "DiscoveryManager";
    private static final String GROUP = "239.255.255.250";
    private static final int SSDP_PORT = 1900;
    private static final long SEARCH_INTERVAL_MS = 3000;

    /** ST searched for, and the serviceId a device found through it gets (most specific first). */
    private static final String[][] SERVICES = {
            {"roku:ecp", "Roku"},
            {"urn:lge-com:service:webos-second-screen:1", WebOSTVService.ID},
            {"urn:schemas-upnp-org:device:MediaRenderer:1", "DLNA"},
            {"urn:dial-multiscreen-org:service:dial:1", "DIAL"},
    };

    /** Unicast SSDP targets ("host[:port]", comma-separated); null searches by multicast. */
    public static volatile String ssdpTarget = defaultTarget();

    private static DiscoveryManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    private volatile Thread worker;
    private volatile MulticastSocket socket;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    private static String defaultTarget() {
        String target = System.getProperty("connectsdk.ssdp.target");
        if (target == null || target.isEmpty()) target = System.getenv("SSDP_TARGET");
        return target == null || target.isEmpty() ? null : target;
    }

    /** Makes the manager for this application; a new application (as in tests) gets a new one. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance != null && instance.context == app) return;
        if (instance != null) instance.stop();
        instance = new DiscoveryManager(app);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new IllegalStateException("DiscoveryManager.init() was not called");
        return instance;
    }

    /** The application context given to init(), or null before it. */
    public static synchronized Context getContext() {
        return instance == null ? null : instance.context;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts searching; devices found before are forgotten, so they are reported again. While a
     * search runs, a new start reports the devices found so far again.
     */
    public synchronized void start() {
        if (worker != null) {
            for (ConnectableDevice device : devices.values()) {
                main.post(() -> {
                    for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
                });
            }
            return;
        }
        devices.clear();
        Thread thread = new Thread(this::search, "ssdp-discovery");
        thread.setDaemon(true);
        worker = thread;
        thread.start();
    }

    public synchronized void stop() {
        worker = null;
        MulticastSocket s = socket;
        if (s != null) s.close();
    }

    private void search() {
        Thread me = Thread.currentThread();
        try (MulticastSocket s = new MulticastSocket(0)) {
            socket = s;
            s.setSoTimeout(250);
            byte[] buffer = new byte[4096];
            while (worker == me) {
                sendSearches(s);
                long end = System.currentTimeMillis() + SEARCH_INTERVAL_MS;
                while (worker == me && System.currentTimeMillis() < end) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        s.receive(packet);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    handleAnswer(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            if (worker == me) {
                Log.w(TAG, "discovery failed", e);
                ServiceCommandError error = new ServiceCommandError(e.getMessage(), e);
                main.post(() -> {
                    for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error);
                });
            }
        } finally {
            synchronized (this) {
                if (worker == me) worker = null;
            }
        }
    }

    private void sendSearches(MulticastSocket s) throws Exception {
        List<InetSocketAddress> targets = new ArrayList<>();
        String target = ssdpTarget;
        if (target != null) {
            for (String host : target.split(",")) {
                String[] parts = host.trim().split(":");
                int port = parts.length > 1 ? Integer.parseInt(parts[1]) : SSDP_PORT;
                targets.add(new InetSocketAddress(InetAddress.getByName(parts[0]), port));
            }
        } else {
            targets.add(new InetSocketAddress(InetAddress.getByName(GROUP), SSDP_PORT));
        }
        for (String[] service : SERVICES) {
            byte[] data = ("M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: " + GROUP + ":" + SSDP_PORT + "\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 2\r\n"
                    + "ST: " + service[0] + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            for (InetSocketAddress address : targets) {
                if (target == null) {
                    sendOnEveryInterface(s, data, address);
                } else {
                    s.send(new DatagramPacket(data, data.length, address));
                }
            }
        }
    }

    private static void sendOnEveryInterface(MulticastSocket s, byte[] data, InetSocketAddress group) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || !ni.supportsMulticast()) continue;
                try {
                    s.setNetworkInterface(ni);
                    s.send(new DatagramPacket(data, data.length, group));
                } catch (Exception e) {
                    Log.d(TAG, "no M-SEARCH on " + ni.getName() + ": " + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no network interfaces", e);
        }
    }

    /**
     * Only replies to M-SEARCH count: a NOTIFY carries NT rather than ST and is dropped, and no
     * device is ever reported removed. ConnectSDK's SSDP discovery also follows alive and byebye
     * notices and drops devices that stop answering.
     */
    private void handleAnswer(String answer) {
        String location = header(answer, "LOCATION");
        String st = header(answer, "ST");
        if (location == null || st == null) return;
        int rank = -1;
        for (int i = 0; i < SERVICES.length; i++) {
            if (SERVICES[i][0].equalsIgnoreCase(st)) rank = i;
        }
        if (rank < 0) return;
        String serviceId = SERVICES[rank][1];
        String ip;
        try {
            ip = new URL(location).getHost();
        } catch (Exception e) {
            return;
        }
        ConnectableDevice known = devices.get(ip);
        if (known != null) {
            // One serviceId is kept, the best-ranked one seen: a DIAL device that later answers as
            // DLNA becomes DLNA, but not the reverse. ConnectSDK's device instead gathers one
            // service for each match.
            if (rank(known.getServiceId()) > rank) {
                known.setServiceId(serviceId);
                main.post(() -> {
                    for (DiscoveryManagerListener l : listeners) l.onDeviceUpdated(this, known);
                });
            }
            return;
        }
        ConnectableDevice device = describe(ip, location);
        if (device == null) return;
        device.setServiceId(serviceId);
        if (devices.putIfAbsent(ip, device) != null) return;
        main.post(() -> {
            for (DiscoveryManagerListener l : listeners) l.onDeviceAdded(this, device);
        });
    }

    private static int rank(String serviceId) {
        for (int i = 0; i < SERVICES.length; i++) {
            if (SERVICES[i][1].equals(serviceId)) return i;
        }
        return SERVICES.length;
    }

    /** Reads friendlyName, modelName and modelNumber from the UPnP device description. */
    private static ConnectableDevice describe(String ip, String location) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream()) {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
                return new ConnectableDevice(ip, text(doc, "friendlyName"), text(doc, "modelName"),
                        text(doc, "modelNumber"));
            }
        } catch (Exception e) {
            Log.w(TAG, "no device description at " + location + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String text(Document doc, String tag) {
        NodeList nodes = doc.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    /** The value of an SSDP answer's header, or null. */
    public static String header(String message, String name) {
        String prefix = name.toUpperCase(Locale.ROOT) + ":";
        for (String line : message.split("\r?\n")) {
            if (line.toUpperCase(Locale.ROOT).startsWith(prefix)) return line.substring(prefix.length()).trim();
        }
        return null;
    }
}
