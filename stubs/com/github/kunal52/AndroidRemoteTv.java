/**
 * Stand-in for the com.github.kunal52 Android TV remote library: pairs with and drives an Android
 * TV over a plain line exchange with the stand-in TV instead of TLS and protobuf (pairing on port
 * 6467: "PAIR name" / "SECRET?" / "SECRET code" / "PAIRED token"; remote on 6466: "CONNECT token" /
 * "READY", then "KEY code direction" lines). The token from pairing is kept per host, so a paired
 * TV connects without a code.
 */
package com.github.kunal52;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.github.kunal52.remote.Remotemessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AndroidRemoteTv {
    private static final int PAIRING_PORT = 6467;
    private static final int REMOTE_PORT = 6466;
    private static final int TIMEOUT_MS = 5000;
    private static final String ABORTED = "\u0000aborted";

    private final SharedPreferences tokens;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "android-tv-remote");
        t.setDaemon(true);
        return t;
    });
    private final BlockingQueue<String> secrets = new LinkedBlockingQueue<>();
    private volatile Socket pairingSocket;
    private volatile Socket remoteSocket;
    private volatile PrintWriter remote;

    public AndroidRemoteTv(Context context) {
        tokens = context.getSharedPreferences("android_tv_remote", Context.MODE_PRIVATE);
    }

    /** Connects in the background: pairs first when this host gave no token yet. */
    public void connect(String host, AndroidTvListener listener) {
        if (executor.isShutdown()) return;
        executor.execute(() -> {
            try {
                String token = tokens.getString(host, null);
                if (token == null || !openRemote(host, token, listener)) {
                    tokens.edit().remove(host).apply();
                    token = pair(host, listener);
                    if (token == null) return;
                    if (!openRemote(host, token, listener)) listener.onError("remote refused the pairing");
                }
            } catch (IOException e) {
                listener.onError(e.getMessage());
            }
        });
    }

    private String pair(String host, AndroidTvListener listener) throws IOException {
        secrets.clear();
        try (Socket socket = open(host, PAIRING_PORT)) {
            pairingSocket = socket;
            BufferedReader in = reader(socket);
            PrintWriter out = writer(socket);
            listener.onSessionCreated();
            out.print("PAIR " + Build.MODEL + "\n");
            out.flush();
            if (!"SECRET?".equals(in.readLine())) throw new IOException("pairing refused");
            socket.setSoTimeout(0);
            listener.onSecretRequested();
            String secret;
            try {
                secret = secrets.poll(5, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                return null;
            }
            if (secret == null || secret.equals(ABORTED)) return null;
            out.print("SECRET " + secret + "\n");
            out.flush();
            String answer = in.readLine();
            if (answer == null || !answer.startsWith("PAIRED ")) {
                listener.onError(answer == null ? "pairing closed" : answer);
                return null;
            }
            String token = answer.substring("PAIRED ".length()).trim();
            tokens.edit().putString(host, token).apply();
            listener.onPaired();
            return token;
        } finally {
            pairingSocket = null;
        }
    }

    /** Opens the remote session; false if the TV does not know the token. */
    private boolean openRemote(String host, String token, AndroidTvListener listener) throws IOException {
        listener.onConnectingToRemote();
        Socket socket = open(host, REMOTE_PORT);
        BufferedReader in = reader(socket);
        PrintWriter out = writer(socket);
        out.print("CONNECT " + token + "\n");
        out.flush();
        if (!"READY".equals(in.readLine())) {
            socket.close();
            return false;
        }
        socket.setSoTimeout(0);
        remoteSocket = socket;
        remote = out;
        listener.onConnected();
        Thread watcher = new Thread(() -> {
            try {
                while (in.readLine() != null) {
                    // the TV sends nothing else; a closed stream ends the session
                }
            } catch (IOException ignored) {
            }
            if (remoteSocket == socket) {
                remote = null;
                listener.onDisconnect();
            }
        }, "android-tv-remote-watch");
        watcher.setDaemon(true);
        watcher.start();
        return true;
    }

    /** Answers the TV's request for the code it shows. */
    public void sendSecret(String code) {
        secrets.offer(code);
    }

    /** Sends one key press; does nothing without a remote session. */
    public void sendCommand(Remotemessage.RemoteKeyCode keyCode, Remotemessage.RemoteDirection direction) {
        if (executor.isShutdown()) return;
        executor.execute(() -> {
            PrintWriter out = remote;
            if (out != null) {
                out.print("KEY " + keyCode.name() + " " + direction.name() + "\n");
                out.flush();
            }
        });
    }

    /** Ends pairing and the remote session. */
    public void abort() {
        secrets.offer(ABORTED);
        closeQuietly(pairingSocket);
        Socket socket = remoteSocket;
        remoteSocket = null;
        remote = null;
        closeQuietly(socket);
        executor.shutdownNow();
    }

    private static Socket open(String host, int port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
        socket.setSoTimeout(TIMEOUT_MS);
        return socket;
    }

    private static BufferedReader reader(Socket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    }

    private static PrintWriter writer(Socket socket) throws IOException {
        return new PrintWriter(socket.getOutputStream(), false, StandardCharsets.UTF_8);
    }

    private static void closeQuietly(Socket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
