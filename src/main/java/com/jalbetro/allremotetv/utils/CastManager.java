/*
 * Singleton that holds the connected ConnectableDevice, forwards discovery events to one weakly
 * held listener, and casts media. Local files are served from the phone by a VideoWebServer, and
 * the resulting http URL goes to the TV: through the Roku media channel (CastClient) for a Roku,
 * otherwise through DLNAService. DLNA commands run one at a time on a single-thread executor, and
 * their results come back to the main thread through mainHandler. While a seekable DLNA cast
 * plays, poll asks the TV for its state each second, and report turns that state into int codes
 * for the PlayStatusListeners. disconnect tears down the device, the playback, the server and the
 * Samsung socket, then tells the CastListeners.
 */
package com.jalbetro.allremotetv.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.bumptech.glide.Glide;
import com.jalbetro.allremotetv.R;
import com.jalbetro.allremotetv.cast.interfaces.CastListener;
import com.jalbetro.allremotetv.cast.interfaces.PlayStatusListener;
import com.jalbetro.allremotetv.databinding.CastDisconnectBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import com.connectsdk.service.DLNAService;
import com.jalbetro.allremotetv.activities.castcontrol.CastControlAudioActivity;
import com.jalbetro.allremotetv.activities.castcontrol.CastControlVideoActivity;
import com.jalbetro.allremotetv.activities.castcontrol.CastControlVideoOnlineActivity;
import com.jalbetro.allremotetv.activities.castcontrol.CastControlsImageActivity;
import com.jalbetro.allremotetv.cast.model.MediaObject;
import com.jalbetro.allremotetv.model.Media;
import com.jalbetro.allremotetv.model.MediaModel;
import com.jalbetro.allremotetv.roku.CastClient;
import com.jalbetro.allremotetv.roku.RokuCastApi;
import com.jalbetro.allremotetv.samsung.WebSocketUtils;
import com.jalbetro.allremotetv.server.VideoWebServer;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the TV the app is connected to, runs discovery for the device picker and tells the cast
 * screens when the TV becomes ready or goes away.
 */
public class CastManager {
    /**
     * register replaces this with a fresh instance, leaving behind the previous instance's device
     * and listeners.
     */
    private static CastManager instance;

    /**
     * The application context, set only by register. It stays null when getInstance created the
     * instance first; then discovery() does not init, and toast without an activity shows nothing.
     */
    private Context context;
    /**
     * null while no TV is chosen. The cast entry points send the user to the device picker in that
     * case.
     */
    private ConnectableDevice connectableDevice;
    private final MutableLiveData<Boolean> castMenuListener = new MutableLiveData<>(false);
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WeakReference<DiscoveryManagerListener> discoveryManagerListener = new WeakReference<>(null);
    /**
     * Insertion-ordered, so listeners hear events in the order they registered.
     */
    private final Map<String, CastListener> castListeners = new LinkedHashMap<>();
    private final Map<String, PlayStatusListener> playStatusListeners = new LinkedHashMap<>();

    /** Starts afresh for this application. */
    public static synchronized void register(Context context) {
        instance = new CastManager();
        instance.context = context.getApplicationContext();
        DiscoveryManager.init(instance.context);
    }

    public static synchronized CastManager getInstance() {
        // Created without a context when register has not run.
        if (instance == null) instance = new CastManager();
        return instance;
    }

    public ConnectableDevice getConnectableDevice() {
        return connectableDevice;
    }

    /** Holds the device and follows its ready/disconnected callbacks. */
    public void setConnectableDevice(ConnectableDevice device) {
        // Detaching from the old device first stops its ready and disconnect events from reaching
        // this manager.
        if (connectableDevice != null) connectableDevice.removeListener(deviceListener);
        connectableDevice = device;
        if (device != null) device.addListener(deviceListener);
    }

    public boolean isConnected() {
        // Needs both a held device and that device's own connected state.
        return connectableDevice != null && connectableDevice.isConnected();
    }

    public void disconnect() {
        ConnectableDevice device = connectableDevice;
        // The field is cleared and the listener removed before device.disconnect(), so that call's
        // own disconnect event is not handled. The loop at the end is then the one notification
        // CastListeners get.
        connectableDevice = null;
        if (device != null) {
            device.removeListener(deviceListener);
            device.disconnect();
        }
        // stop() queues the DLNA stop and the server shutdown behind any command already on the
        // executor.
        stop();
        WebSocketUtils.INSTANCE.disconnect();
        setCastMenu(false);
        // Iterating a copy lets a listener unset itself inside the callback without breaking the
        // loop.
        for (CastListener listener : new ArrayList<>(castListeners.values())) listener.isDisconnected();
    }

    /** true while a TV is ready, false after a disconnect; never null. */
    public MutableLiveData<Boolean> getCastMenuListener() {
        return castMenuListener;
    }

    private void setCastMenu(boolean connected) {
        // LiveData.setValue may only run on the main thread; from other threads postValue delivers
        // the value later.
        if (Looper.myLooper() == Looper.getMainLooper()) castMenuListener.setValue(connected);
        else castMenuListener.postValue(connected);
    }

    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            setCastMenu(true);
            for (CastListener listener : new ArrayList<>(castListeners.values())) listener.isConnected();
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            // Ignores disconnects from a device that has since been replaced or cleared.
            if (device != connectableDevice) return;
            setCastMenu(false);
            for (CastListener listener : new ArrayList<>(castListeners.values())) listener.isDisconnected();
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        }
    };

    /** Starts discovery (Roku, LG webOS, DIAL, DLNA). */
    public void setDiscoveryManager() {
        discovery().start();
    }

    /** Stops discovery, so the next start reports every device again. */
    public void stopDiscoveryManager() {
        discovery().stop();
    }

    /**
     * The one listener of discovery, replacing the previous one. It is held weakly, and discovery
     * stops once it is gone or is a destroyed activity.
     */
    public void setDiscoveryManagerListener(DiscoveryManagerListener listener) {
        discoveryManagerListener = new WeakReference<>(listener);
        // Discovery always reports to the forwarder, which looks up the current weak listener on
        // each event.
        discovery().addListener(discoveryForwarder);
    }

    private DiscoveryManager discovery() {
        if (context != null) DiscoveryManager.init(context);
        return DiscoveryManager.getInstance();
    }

    private DiscoveryManagerListener currentDiscoveryListener(DiscoveryManager manager) {
        DiscoveryManagerListener listener = discoveryManagerListener.get();
        // When the listener was collected or is a destroyed activity, discovery is stopped and the
        // event dropped.
        if (listener == null || (listener instanceof Activity && ((Activity) listener).isDestroyed())) {
            manager.stop();
            return null;
        }
        return listener;
    }

    private final DiscoveryManagerListener discoveryForwarder = new DiscoveryManagerListener() {
        @Override
        public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
            DiscoveryManagerListener listener = currentDiscoveryListener(manager);
            if (listener != null) listener.onDeviceAdded(manager, device);
        }

        @Override
        public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
            DiscoveryManagerListener listener = currentDiscoveryListener(manager);
            if (listener != null) listener.onDeviceUpdated(manager, device);
        }

        @Override
        public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
            DiscoveryManagerListener listener = currentDiscoveryListener(manager);
            if (listener != null) listener.onDeviceRemoved(manager, device);
        }

        @Override
        public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
            DiscoveryManagerListener listener = currentDiscoveryListener(manager);
            if (listener != null) listener.onDiscoveryFailed(manager, error);
        }
    };

    /**
     * Wires a cast menu item: its icon shows the state; a tap asks to disconnect the TV, or opens
     * the device search when none is connected.
     */
    public void registerForActivity(Activity activity, Menu menu, int menuItemId) {
        MenuItem item = menu.findItem(menuItemId);
        if (item == null) return;
        // The icon reflects the state at registration only, while the tap handler checks
        // isConnected at tap time.
        item.setIcon(isConnected() ? R.drawable.ic_cast : R.drawable.ic_cast_off);
        item.setOnMenuItemClickListener(menuItem -> {
            if (isConnected()) showDisconnectDialog(activity);
            else Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return true;
        });
    }

    private void showDisconnectDialog(Activity activity) {
        CastDisconnectBinding binding = CastDisconnectBinding.inflate(activity.getLayoutInflater());
        // Only reached from a tap while isConnected() holds, so the device is set at this point.
        binding.deviceName.setText(connectableDevice.getFriendlyName());
        MediaObject media = mediaObject;
        if (media != null) binding.mediaTitle.setText(media.getTitle());
        else binding.mediaTitle.setVisibility(View.GONE);
        if (media != null && media.getIconUrl() != null) Glide.with(activity).load(media.getIconUrl()).into(binding.mediaImage);
        else binding.mediaImage.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.tvPositive.setOnClickListener(v -> {
            dialog.dismiss();
            disconnect();
        });
        // Keeps the dialog from showing on an activity that is already closing.
        if (!activity.isFinishing()) dialog.show();
    }

    public Activity getActivity() {
        return activity.get();
    }

    /** The foreground activity, held weakly. */
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** Listeners are keyed by the screen's class name, so a screen replaces its own entry. */
    public void setCastListener(String key, CastListener listener) {
        castListeners.put(key, listener);
    }

    public void unsetCastListener(String key) {
        castListeners.remove(key);
    }

    public void setPlayStatusListener(String key, PlayStatusListener listener) {
        playStatusListeners.put(key, listener);
    }

    public void unsetPlayStatusListener(String key) {
        playStatusListeners.remove(key);
    }

    // ---- Media. Local files are served from the phone by VideoWebServer; a Roku plays URLs
    // through its media player channel (CastClient), other TVs through DLNA. ----

    private static final String TAG = "CastManager";
    /**
     * Delay in ms between poll ticks, counted from the end of the previous query.
     */
    private static final long POLL_MS = 1000;

    /**
     * The host the TV fetches served media from: the system property "cast.server.host" or the
     * environment variable CAST_SERVER_HOST (e.g. "127.0.0.1" for a TV on this machine); when unset,
     * the phone's Wi-Fi address.
     */
    public static volatile String serverHost = defaultServerHost();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // One thread: TV commands run in the order they were given.
    private final ExecutorService mediaExecutor = Executors.newSingleThreadExecutor();
    /**
     * Screens that have had their first report. It is backed by a WeakHashMap, so a collected
     * screen drops out on its own.
     */
    private final Set<PlayStatusListener> informedListeners = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending tick.
     */
    private final Runnable pollTick = this::poll;
    private MediaObject mediaObject;
    /**
     * At most one server at a time, because serve stops the previous one.
     */
    private VideoWebServer webServer;
    /**
     * Written on the executor thread and read on the main thread.
     */
    private volatile DLNAService dlna;
    /**
     * Checked by poll, by report and by the reschedule step, so ticks and reports that arrive
     * after stopPolling are dropped.
     */
    private boolean polling;

    private static String defaultServerHost() {
        String host = System.getProperty("cast.server.host");
        if (host == null || host.isEmpty()) host = System.getenv("CAST_SERVER_HOST");
        // An empty value counts as unset. The system property wins over the environment variable.
        return host == null || host.isEmpty() ? null : host;
    }

    /** The media last cast, or null. */
    public MediaObject getMediaObject() {
        return mediaObject;
    }

    /**
     * Casts list[index] and opens the control screen for its type (photo, audio, else video) with
     * the list as its queue. An index outside the list does nothing.
     */
    public void playLocalMedia(Activity activity, List<Media> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return;
        if (connectableDevice == null) {
            Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return;
        }
        Media media = list.get(index);
        // The cast comes first; when no URL could be served, no control screen opens.
        if (!playMediaNoStartActivity(activity, media)) return;
        // The MIME type picks the screen. For example, a Media with no MIME type named "photo.jpg"
        // is guessed as "image/jpeg" and opens the image controls.
        String mime = mimeOf(media);
        if (mime.startsWith("image/")) {
            // The queue is a copy, so later changes to the caller's list do not change it.
            CastControlsImageActivity.Companion.setImageQueue(new ArrayList<>(list));
            startControl(activity, CastControlsImageActivity.class, index);
        } else if (mime.startsWith("audio/")) {
            CastControlAudioActivity.Companion.setAudioQueue(new ArrayList<>(list));
            startControl(activity, CastControlAudioActivity.class, index);
        } else {
            CastControlVideoActivity.Companion.setVideoQueue(new ArrayList<>(list));
            startControl(activity, CastControlVideoActivity.class, index);
        }
    }

    /** Serves and casts one local file; false when nothing could be cast. */
    public boolean playMediaNoStartActivity(Activity activity, Media media) {
        if (media == null || connectableDevice == null) return false;
        String mime = mimeOf(media);
        String url = serve(activity, media, mime);
        if (url == null) {
            toast(activity, "Cannot read this file");
            return false;
        }
        // The folder name travels as the description shown by the TV.
        castUrl(activity, url, mime, media.getName(), media.getFolderName(), null);
        return true;
    }

    /** Casts a URL that is already served. */
    public void playMedia(Activity activity, String url, String mimeType, String title, String description) {
        if (connectableDevice == null) {
            Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return;
        }
        castUrl(activity, url, mimeType, title, description, null);
    }

    /** Casts a video from the web and opens the video controls (with an empty queue). */
    public void playWebMedia(Activity activity, String url, String mimeType, String title, String description,
                             String iconUrl) {
        if (connectableDevice == null) {
            Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return;
        }
        castUrl(activity, url, mimeType, title, description, iconUrl);
        // The empty queue replaces any local queue left from an earlier cast, and position 0 opens
        // on it.
        CastControlVideoActivity.Companion.setVideoQueue(new ArrayList<>());
        startControl(activity, CastControlVideoActivity.class, 0);
    }

    public void sendImageRoku(Activity activity, List<Media> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return;
        // These entry points always use the Roku media channel, without checking the TV's kind the
        // way castUrl does.
        if (!sendRoku(activity, list.get(index), 'p')) return;
        CastControlsImageActivity.Companion.setImageQueue(new ArrayList<>(list));
        startControl(activity, CastControlsImageActivity.class, index);
    }

    public void sendImageRoku(Activity activity, Media media) {
        sendRoku(activity, media, 'p');
    }

    public void sendVideoRoku(Activity activity, List<Media> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return;
        if (!sendRoku(activity, list.get(index), 'v')) return;
        CastControlVideoActivity.Companion.setVideoQueue(new ArrayList<>(list));
        startControl(activity, CastControlVideoActivity.class, index);
    }

    public void sendVideoRoku(Activity activity, Media media) {
        sendRoku(activity, media, 'v');
    }

    /** Plays a web video on the Roku and opens its Roku-key controls. */
    public void sendVideoRoku(Activity activity, MediaModel media) {
        if (media == null) return;
        if (connectableDevice == null) {
            Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return;
        }
        // The MIME type is built from the media type: a media type of "mp4" gives "video/mp4", and
        // the same media type string goes to the Roku as the format.
        mediaObject = new MediaObject(media.getUrl(), "video/" + media.getMediaType(), media.getMediaTitle(),
                null, media.getThumbUrl(), true);
        castRoku(activity, 'v', media.getUrl(), media.getMediaTitle(), media.getMediaType(), media.getThumbUrl());
        activity.startActivity(new Intent(activity, CastControlVideoOnlineActivity.class).putExtra("media", media));
    }

    public void sendAudioRoku(Activity activity, List<Media> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return;
        if (!sendRoku(activity, list.get(index), 'a')) return;
        CastControlAudioActivity.Companion.setAudioQueue(new ArrayList<>(list));
        startControl(activity, CastControlAudioActivity.class, index);
    }

    public void sendAudioRoku(Activity activity, Media media) {
        sendRoku(activity, media, 'a');
    }

    public void togglePause() {
        DLNAService service = dlna;
        // Nothing to toggle when no DLNA cast is active, for example on a Roku.
        if (service == null) return;
        mediaExecutor.execute(() -> {
            try {
                // The state is read on the executor, so the toggle follows any cast or seek queued
                // before it. Pause reports code 2 and play reports code 6.
                if (service.getPlayState() == DLNAService.PlayState.PLAYING) {
                    service.pause();
                    mainHandler.post(() -> notifyStatus(2));
                } else {
                    service.play();
                    mainHandler.post(() -> notifyStatus(6));
                }
            } catch (ServiceCommandError e) {
                Log.w(TAG, "play/pause failed", e);
            }
        });
    }

    /** Seeks to a position in ms; the listeners hear onSuccessSeek when the TV has answered. */
    public void seekTo(int position) {
        // dlna is read on the caller's thread, so the seek targets the service held at the moment
        // of the call.
        DLNAService service = dlna;
        mediaExecutor.execute(() -> {
            try {
                if (service != null) service.seek(position);
            } catch (ServiceCommandError e) {
                Log.w(TAG, "seek failed", e);
            }
            mainHandler.post(() -> {
                for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) l.onSuccessSeek();
            });
        });
    }

    public void volumeUp() {
        changeVolume(true);
    }

    public void volumeDown() {
        changeVolume(false);
    }

    /**
     * Stops playback and the media server (a Roku has no DLNA service: its screens send BACK).
     * Runs after any cast still under way, so that cast is stopped too.
     */
    public void stop() {
        // Polling and the media object are cleared at once, while the TV and server shutdown wait
        // their turn on the executor.
        stopPolling();
        mediaObject = null;
        mediaExecutor.execute(() -> {
            // dlna is read inside the task, after a cast queued before it has set the field.
            DLNAService service = dlna;
            dlna = null;
            try {
                if (service != null) service.stop();
            } catch (ServiceCommandError e) {
                Log.w(TAG, "stop failed", e);
            }
            stopServer();
        });
    }

    private void changeVolume(boolean up) {
        ConnectableDevice device = connectableDevice;
        if (device == null) return;
        mediaExecutor.execute(() -> {
            try {
                // Volume goes through the DLNA service of the held device even when nothing is
                // being cast.
                DLNAService service = DLNAService.forDevice(device);
                if (up) service.volumeUp();
                else service.volumeDown();
            } catch (ServiceCommandError e) {
                Log.w(TAG, "volume failed", e);
            }
        });
    }

    private boolean sendRoku(Activity activity, Media media, char kind) {
        if (media == null) return false;
        if (connectableDevice == null) {
            Common.INSTANCE.gotoDevicePickerFromCastClick(activity);
            return false;
        }
        String mime = mimeOf(media);
        String url = serve(activity, media, mime);
        if (url == null) {
            toast(activity, "Cannot read this file");
            return false;
        }
        // Photos are marked as not seekable and everything else as seekable. For example, kind 'v'
        // with a name of "Trip.MP4" sends the format "mp4".
        mediaObject = new MediaObject(url, mime, media.getName(), media.getFolderName(), null, kind != 'p');
        castRoku(activity, kind, url, media.getName(), extension(media.getName()), null);
        return true;
    }

    /** Casts a URL by the held device's kind, and remembers it as the media object. */
    private void castUrl(Activity activity, String url, String mime, String title, String description,
                         String iconUrl) {
        // A null MIME type becomes "", which is neither image/ nor audio/, so it is cast as video.
        String type = mime == null ? "" : mime;
        boolean image = type.startsWith("image/");
        mediaObject = new MediaObject(url, type, title, description, iconUrl, !image);
        if (TVType.isRokuTV(connectableDevice)) {
            // For example, "audio/mpeg" gives kind 'a'. The Roku format comes from the URL's
            // extension, which for a served file is the file name's extension.
            char kind = image ? 'p' : type.startsWith("audio/") ? 'a' : 'v';
            castRoku(activity, kind, url, title, extension(url), iconUrl);
        } else {
            // Images are cast without polling because they cannot be seeked.
            castDlna(activity, url, type, title, description, iconUrl, !image);
        }
    }

    /** Roku's media player channel: kind p (photo), v (video) or a (audio). */
    private void castRoku(Activity activity, char kind, String url, String title, String format, String iconUrl) {
        RokuCastApi api = CastClient.INSTANCE.castApi();
        // With no Roku API available, nothing is sent and no toast is shown.
        if (api == null) return;
        Call<ResponseBody> call;
        if (kind == 'p') call = api.sendImage(url);
        else if (kind == 'a') call = api.sendAudio(url, title, format);
        else call = api.sendVideo(url, title, format, iconUrl);
        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // so the toast can run there.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply outside 2xx counts as a failed cast, just like a network failure.
                if (!response.isSuccessful()) toast(activity, "Failed to cast. Please try again!");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                toast(activity, "Failed to cast. Please try again!");
            }
        });
    }

    private void castDlna(Activity activity, String url, String mime, String title, String description,
                          String iconUrl, boolean seekable) {
        // The device is captured now, so the cast goes to the TV held at call time even if the
        // field changes before the task runs.
        ConnectableDevice device = connectableDevice;
        // Stops polling the previous cast before the new one starts.
        stopPolling();
        mediaExecutor.execute(() -> {
            try {
                DLNAService service = DLNAService.forDevice(device);
                service.playMedia(url, mime, title, description, iconUrl);
                // dlna is set only after the TV accepted the media, so poll and togglePause never
                // use a service that failed to start.
                dlna = service;
                mainHandler.post(() -> {
                    // Code 0 tells the screens the cast started. Polling then follows with the
                    // live state.
                    notifyStatus(0);
                    if (seekable) startPolling();
                });
            } catch (ServiceCommandError e) {
                Log.w(TAG, "cast failed", e);
                mainHandler.post(() -> {
                    toast(activity, "Failed to cast. Please try again!");
                    // A failed cast reports 5 and then 4, so screens leave their loading state and
                    // treat playback as ended.
                    notifyStatus(5);
                    notifyStatus(4);
                });
            }
        });
    }

    // Play status: polled from the TV every second while media plays, delivered on the main thread.
    // Codes: 0 started, 1 playing (first report to a screen), 2 paused, 3 buffering,
    // 4 finished/stopped, 5 idle/ready, 6 playing.

    private void startPolling() {
        polling = true;
        mainHandler.removeCallbacks(pollTick);
        // The first tick runs one interval after the cast starts. Removing first keeps at most one
        // tick pending.
        mainHandler.postDelayed(pollTick, POLL_MS);
    }

    private void stopPolling() {
        polling = false;
        mainHandler.removeCallbacks(pollTick);
    }

    private void poll() {
        if (!polling) return;
        DLNAService service = dlna;
        // Polling ends when the device is gone, nothing is cast or no DLNA service is held. Only a
        // lost device also shuts the server down, on the executor.
        if (!isConnected() || mediaObject == null || service == null) {
            stopPolling();
            if (!isConnected()) mediaExecutor.execute(this::stopServer);
            return;
        }
        // With no screen listening, the tick is rescheduled without asking the TV.
        if (playStatusListeners.isEmpty()) {
            mainHandler.postDelayed(pollTick, POLL_MS);
            return;
        }
        mediaExecutor.execute(() -> {
            try {
                DLNAService.PlayState state = service.getPlayState();
                long[] info = service.getPositionInfo();
                // info[0] is the position and info[1] the duration, as the service reports them.
                mainHandler.post(() -> report(state, info[0], info[1]));
            } catch (ServiceCommandError e) {
                Log.w(TAG, "no play status", e);
            }
            // Posted after the report from the same thread, so the report runs first. The next
            // tick is scheduled only after the TV has answered, so slow answers never stack
            // queries.
            mainHandler.post(() -> {
                if (!polling) return;
                mainHandler.removeCallbacks(pollTick);
                mainHandler.postDelayed(pollTick, POLL_MS);
            });
        });
    }

    private void report(DLNAService.PlayState state, long position, long duration) {
        // A query that finishes after stopPolling is dropped.
        if (!polling) return;
        int code;
        switch (state) {
            case PLAYING: code = 6; break;
            case PAUSED: code = 2; break;
            case BUFFERING: code = 3; break;
            case FINISHED: code = 4; break;
            case IDLE: code = 5; break;
            // An unmapped state sends no status code, but position and duration still go out
            // below.
            default: code = -1;
        }
        for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) {
            // A screen's first report hides its loader: 1 when playing, else 5 before the state.
            if (informedListeners.add(l)) {
                if (code == 6) {
                    l.onPlayStatusChanged(1);
                } else {
                    l.onPlayStatusChanged(5);
                    if (code >= 0) l.onPlayStatusChanged(code);
                }
            } else if (code >= 0) {
                l.onPlayStatusChanged(code);
            }
            // Every report carries the duration before the position.
            l.onTotalDurationObtained(duration);
            l.onPositionChanged(position);
        }
    }

    private void notifyStatus(int code) {
        for (PlayStatusListener l : new ArrayList<>(playStatusListeners.values())) l.onPlayStatusChanged(code);
    }

    // ---- Serving local files ----

    /** Serves the file (replacing the one served before) and returns its URL, or null. */
    private synchronized String serve(Context context, Media media, String mime) {
        // Only one file is served at a time, so the URL of the previous file stops working here.
        // The method is synchronized with stopServer, which the executor also calls.
        stopServer();
        String path = media.getPath();
        // A readable file path is served directly; otherwise the content URI is served through the
        // ContentResolver.
        String source = path != null && new File(path).canRead() ? path : media.getUri().toString();
        String host = serverHost != null ? serverHost : wifiAddress(context);
        if (host == null) return null;
        // Port 0 lets the system choose a free port, and getListeningPort reads it back after
        // start.
        VideoWebServer server = new VideoWebServer(source, mime, 0, context);
        try {
            server.start();
        } catch (IOException e) {
            Log.w(TAG, "cannot start the media server", e);
            return null;
        }
        webServer = server;
        // The server sends the same file on any path, so the encoded name only gives the TV a
        // title and extension. For example, "my clip.mp4" becomes "/my%20clip.mp4".
        return "http://" + host + ":" + server.getListeningPort() + "/" + Uri.encode(media.getName());
    }

    private synchronized void stopServer() {
        if (webServer != null) webServer.stop();
        webServer = null;
    }

    /** The phone's Wi-Fi address; off Wi-Fi, its first site-local IPv4 address; else null. */
    private static String wifiAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress gives 0 when there is no Wi-Fi address, and formatIpAddress turns the int
        // into dotted form.
        int ip = wifi == null || wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip != 0) return Formatter.formatIpAddress(ip);
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Site-local covers the private IPv4 ranges, so a loopback or public address
                    // is never picked.
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no network address", e);
        }
        return null;
    }

    private static String mimeOf(Media media) {
        String mime = media.getMimeType();
        if (mime != null && !mime.isEmpty()) return mime;
        String guess = URLConnection.guessContentTypeFromName(media.getName());
        return guess != null ? guess : "video/*";
    }

    private static String extension(String name) {
        if (name == null) return null;
        // The query and fragment are cut off first, then the last path segment is taken. For
        // example, "/a/Clip.MP4?x=1#t" gives "mp4", while "/v1.2/file" gives null because its last
        // segment has no dot.
        String last = name.split("[?#]")[0];
        last = last.substring(last.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot < 0 ? null : last.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    /** Opens a control screen on the given position of the queue it was just given. */
    private void startControl(Activity activity, Class<?> screen, int position) {
        // Without a given activity, the held foreground one is used. With neither, no screen
        // opens.
        Activity from = activity != null ? activity : getActivity();
        if (from == null) return;
        from.startActivity(new Intent(from, screen).putExtra("position", position));
    }

    private void toast(Activity activity, String text) {
        // The application context lets the toast show even after the activity has closed. With
        // neither context, nothing is shown.
        Context c = activity != null ? activity.getApplicationContext() : context;
        if (c != null) Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
