/**
 * Stand-in for ConnectSDK's DLNA service: the media player, media control and volume control of a
 * UPnP/DLNA media renderer (Samsung, Sony and most other smart TVs), over SOAP on HTTP.
 * The renderer at a device's IP is found by an SSDP search for MediaRenderer (sent where
 * {@link DiscoveryManager#ssdpTarget} points, else to the multicast group); its description gives
 * the AVTransport and RenderingControl control URLs. Every call blocks: run it off the main thread.
 */
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * ConnectSDK's DLNAService takes a ResponseListener on each of these calls and answers through it;
 * here each call returns its result directly or throws ServiceCommandError instead.
 */
public class DLNAService {
    public static final String ID = "DLNA";
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final int SEARCH_MS = 3000;
    private static final int VOLUME_STEP = 1;

    /** Renderers found so far, by IP. */
    private static final Map<String, DLNAService> SERVICES = new ConcurrentHashMap<>();

    public enum PlayState { UNKNOWN, IDLE, PLAYING, PAUSED, BUFFERING, FINISHED }

    private final String avTransportUrl;
    private final String renderingControlUrl;

    private DLNAService(String avTransportUrl, String renderingControlUrl) {
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }

    /** The media renderer at the device's IP; fails when none answers there. */
    public static DLNAService forDevice(ConnectableDevice device) throws ServiceCommandError {
        // ConnectSDK has no such lookup, as its services are built from discovery; here the first
        // call for an IP runs an SSDP search lasting up to SEARCH_MS, and later calls for that IP
        // reuse the cached renderer from SERVICES.
        String ip = device == null ? null : device.getIpAddress();
        if (ip == null) throw new ServiceCommandError("no device");
        DLNAService known = SERVICES.get(ip);
        if (known != null) return known;
        String location = search(ip);
        if (location == null) throw new ServiceCommandError("no DLNA media renderer at " + ip);
        DLNAService service = describe(location);
        SERVICES.put(ip, service);
        return service;
    }

    // ---- Media player and control ----

    /** Loads the URL on the TV and starts it (a photo is shown). */
    public void playMedia(String url, String mimeType, String title, String description, String iconUrl)
            throws ServiceCommandError {
        // ConnectSDK's form of playMedia also takes a shouldLoop flag and reports a launch session
        // to a LaunchListener; here there is neither, and the call simply returns once Play has
        // been sent.
        String metadata = didl(url, mimeType, title, description, iconUrl);
        avTransport("SetAVTransportURI", "<CurrentURI>" + xml(url) + "</CurrentURI>"
                + "<CurrentURIMetaData>" + xml(metadata) + "</CurrentURIMetaData>");
        play();
    }

    public void play() throws ServiceCommandError {
        avTransport("Play", "<Speed>1</Speed>");
    }

    public void pause() throws ServiceCommandError {
        avTransport("Pause", "");
    }

    public void stop() throws ServiceCommandError {
        avTransport("Stop", "");
    }

    public void seek(long positionMs) throws ServiceCommandError {
        avTransport("Seek", "<Unit>REL_TIME</Unit><Target>" + time(positionMs) + "</Target>");
    }

    /** Position and duration of the media, in ms: {position, duration}. */
    public long[] getPositionInfo() throws ServiceCommandError {
        // ConnectSDK asks for position and duration separately, through getPosition and
        // getDuration with listeners; here one GetPositionInfo call gives both, and a time that is
        // not H:MM:SS reads as 0, so 0:01:30 gives 90000 and NOT_IMPLEMENTED gives 0.
        String answer = avTransport("GetPositionInfo", "");
        return new long[]{millis(value(answer, "RelTime")), millis(value(answer, "TrackDuration"))};
    }

    public PlayState getPlayState() throws ServiceCommandError {
        String state = value(avTransport("GetTransportInfo", ""), "CurrentTransportState");
        if (state == null) return PlayState.UNKNOWN;
        switch (state) {
            case "PLAYING":
                return PlayState.PLAYING;
            case "PAUSED_PLAYBACK":
                return PlayState.PAUSED;
            case "TRANSITIONING":
                return PlayState.BUFFERING;
            case "STOPPED":
                return PlayState.FINISHED;
            case "NO_MEDIA_PRESENT":
                return PlayState.IDLE;
            default:
                return PlayState.UNKNOWN;
        }
    }

    // ---- Volume control ----

    public void volumeUp() throws ServiceCommandError {
        setVolume(getVolume() + VOLUME_STEP);
    }

    public void volumeDown() throws ServiceCommandError {
        setVolume(getVolume() - VOLUME_STEP);
    }

    /**
     * Volume here is the renderer's own integer scale from 0 to 100, unlike ConnectSDK, whose
     * VolumeControl takes and reports a float from 0.0 to 1.0; setVolume clamps to that range, so
     * volumeDown at 0 sends 0 again.
     */
    public int getVolume() throws ServiceCommandError {
        String value = value(renderingControl("GetVolume", "<Channel>Master</Channel>"), "CurrentVolume");
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            throw new ServiceCommandError("bad volume " + value);
        }
    }

    public void setVolume(int volume) throws ServiceCommandError {
        int v = Math.max(0, Math.min(100, volume));
        renderingControl("SetVolume", "<Channel>Master</Channel><DesiredVolume>" + v + "</DesiredVolume>");
    }

    // ---- SOAP ----

    private String avTransport(String action, String arguments) throws ServiceCommandError {
        return soap(avTransportUrl, AV_TRANSPORT, action, arguments);
    }

    private String renderingControl(String action, String arguments) throws ServiceCommandError {
        if (renderingControlUrl == null) throw new ServiceCommandError("no volume control");
        return soap(renderingControlUrl, RENDERING_CONTROL, action, arguments);
    }

    private static String soap(String controlUrl, String serviceType, String action, String arguments)
            throws ServiceCommandError {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(controlUrl).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            connection.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : read(in);
            if (code != 200) throw new ServiceCommandError(action + " failed: HTTP " + code + " " + answer);
            return answer;
        } catch (ServiceCommandError e) {
            throw e;
        } catch (Exception e) {
            throw new ServiceCommandError(action + " failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    /** The text of the first element with this local name in a SOAP answer, unescaped. */
    private static String value(String answer, String name) {
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)<").matcher(answer);
        if (!m.find()) return null;
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String didl(String url, String mimeType, String title, String description, String iconUrl) {
        String type = mimeType == null ? "" : mimeType;
        String upnpClass = type.startsWith("image/") ? "object.item.imageItem"
                : type.startsWith("audio/") ? "object.item.audioItem" : "object.item.videoItem";
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1000\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + xml(title) + "</dc:title>"
                + (description == null ? "" : "<dc:description>" + xml(description) + "</dc:description>")
                + "<upnp:class>" + upnpClass + "</upnp:class>"
                + (iconUrl == null || iconUrl.isEmpty() ? "" : "<upnp:albumArtURI>" + xml(iconUrl) + "</upnp:albumArtURI>")
                + "<res protocolInfo=\"http-get:*:" + xml(type) + ":*\">" + xml(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    private static String xml(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** ms as H:MM:SS. */
    private static String time(long ms) {
        long s = Math.max(0, ms / 1000);
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** H:MM:SS[.fff] as ms; 0 for anything else (e.g. NOT_IMPLEMENTED). */
    private static long millis(String time) {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        if (parts.length != 3) return 0;
        try {
            return Long.parseLong(parts[0]) * 3600_000 + Long.parseLong(parts[1]) * 60_000
                    + Math.round(Double.parseDouble(parts[2]) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- Finding the renderer ----

    /** Sends an M-SEARCH for media renderers and returns the LOCATION of the one at ip, or null. */
    private static String search(String ip) throws ServiceCommandError {
        List<InetSocketAddress> targets = new ArrayList<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            String target = DiscoveryManager.ssdpTarget;
            if (target != null) {
                for (String host : target.split(",")) {
                    String[] parts = host.trim().split(":");
                    int port = parts.length > 1 ? Integer.parseInt(parts[1]) : 1900;
                    targets.add(new InetSocketAddress(InetAddress.getByName(parts[0]), port));
                }
            } else {
                targets.add(new InetSocketAddress(InetAddress.getByName("239.255.255.250"), 1900));
            }
            byte[] data = ("M-SEARCH * HTTP/1.1\r\n"
                    + "HOST: 239.255.255.250:1900\r\n"
                    + "MAN: \"ssdp:discover\"\r\n"
                    + "MX: 2\r\n"
                    + "ST: " + RENDERER + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            for (InetSocketAddress address : targets) socket.send(new DatagramPacket(data, data.length, address));
            long end = System.currentTimeMillis() + SEARCH_MS;
            byte[] buffer = new byte[4096];
            while (System.currentTimeMillis() < end) {
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                String location = DiscoveryManager.header(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8),
                        "LOCATION");
                if (location != null && ip.equals(new URL(location).getHost())) return location;
            }
            return null;
        } catch (Exception e) {
            throw new ServiceCommandError("DLNA search failed: " + e.getMessage(), e);
        }
    }

    /** Reads the control URLs from the renderer's device description. */
    private static DLNAService describe(String location) throws ServiceCommandError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            Document doc;
            try (InputStream in = connection.getInputStream()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                doc = factory.newDocumentBuilder().parse(in);
            }
            URL base = new URL(location);
            NodeList urlBase = doc.getElementsByTagName("URLBase");
            if (urlBase.getLength() > 0 && !urlBase.item(0).getTextContent().trim().isEmpty()) {
                base = new URL(urlBase.item(0).getTextContent().trim());
            }
            String avTransport = null;
            String renderingControl = null;
            NodeList services = doc.getElementsByTagName("service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                String type = child(service, "serviceType");
                String control = child(service, "controlURL");
                if (type == null || control == null) continue;
                if (type.startsWith("urn:schemas-upnp-org:service:AVTransport:")) {
                    avTransport = new URL(base, control).toString();
                } else if (type.startsWith("urn:schemas-upnp-org:service:RenderingControl:")) {
                    renderingControl = new URL(base, control).toString();
                }
            }
            if (avTransport == null) throw new ServiceCommandError("no AVTransport at " + location);
            return new DLNAService(avTransport, renderingControl);
        } catch (ServiceCommandError e) {
            throw e;
        } catch (Exception e) {
            throw new ServiceCommandError("no device description at " + location + ": " + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String child(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
