/**
 * Part of the stand-in TV: an Android TV with a plain text stand-in for the remote protocol, the
 * exchange the app's com.github.kunal52 stand-in speaks (one line each way, UTF-8):
 * <pre>
 * pairing, port 6467:  app "PAIR &lt;client name&gt;"   TV shows a 6-hex-digit code, "SECRET?"
 *                      app "SECRET &lt;code&gt;"        TV "PAIRED &lt;token&gt;" or "ERROR wrong secret"
 * remote, port 6466:   app "CONNECT &lt;token&gt;"      TV "READY" or "ERROR not paired"
 *                      app "KEY &lt;key code&gt; &lt;direction&gt;" (no answer), any number of times
 * </pre>
 * The DIAL description is at http://127.0.0.7:8008/ssdp/device-desc.xml.
 */
package standin.tv;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import standin.tv.StandInTv.Request;
import standin.tv.StandInTv.Response;

public class AndroidTv extends Brand {
    public static final int PAIRING_PORT = 6467;
    public static final int REMOTE_PORT = 6466;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    AndroidTv(StandInTv tv) {
        super(tv, "Android TV", StandInTv.NET + ".7");
    }

    @Override
    protected String searchTarget() {
        return "urn:dial-multiscreen-org:service:dial:1";
    }

    @Override
    protected String location() {
        return "http://" + ip + ":8008/ssdp/device-desc.xml";
    }

    @Override
    protected void open() throws Exception {
        tv.http(this, 8008, false, this::dial);
        tv.tcp(this, PAIRING_PORT, this::pairing);
        tv.tcp(this, REMOTE_PORT, this::remote);
    }

    Response dial(Request r) {
        if (r.method.equals("GET") && r.path.equals("/ssdp/device-desc.xml")) {
            return Response.xml(description("Living Room Android TV", "NVIDIA", "SHIELD Android TV", "P2897",
                    "urn:dial-multiscreen-org:device:dial:1"));
        }
        return null;
    }

    private void pairing(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line = in.readLine();
            log("pairing " + line);
            if (line == null || !line.startsWith("PAIR ")) return;
            String code = showPin(6, "0123456789ABCDEF");
            out.print("SECRET?\n");
            out.flush();
            line = in.readLine();
            log("pairing " + line);
            if (line != null && line.equals("SECRET " + code)) {
                shownPin = null;
                String token = token();
                tokens.add(token);
                log("paired, token " + token);
                out.print("PAIRED " + token + "\n");
            } else {
                out.print("ERROR wrong secret\n");
            }
            out.flush();
        } catch (Exception e) {
            log("pairing closed: " + e.getMessage());
        }
    }

    private void remote(Socket socket) {
        try (Socket s = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line = in.readLine();
            log("remote " + line);
            if (line == null || !line.startsWith("CONNECT ") || !tokens.contains(line.substring(8).trim())) {
                out.print("ERROR not paired\n");
                out.flush();
                return;
            }
            out.print("READY\n");
            out.flush();
            while ((line = in.readLine()) != null) {
                log("remote " + line);
                if (line.startsWith("KEY ")) log("key " + line.substring(4));
            }
        } catch (Exception e) {
            log("remote closed: " + e.getMessage());
        }
    }
}
