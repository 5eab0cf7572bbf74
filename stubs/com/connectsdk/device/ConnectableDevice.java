/**
 * Stand-in for ConnectSDK's ConnectableDevice: a TV found by SSDP (or rebuilt from saved fields),
 * identified by its IP address. connect() opens the service its serviceId names (webOS pairs over
 * a websocket, every other service is ready at once); listener callbacks are posted to the main
 * thread, so a listener added right after connect() still gets them.
 */
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String modelNumber;
    private String serviceId;
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private DeviceService service;
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String modelNumber) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
    }

    public String getIpAddress() { return ipAddress; }

    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

    public String getFriendlyName() { return friendlyName; }

    public void setFriendlyName(String friendlyName) { this.friendlyName = friendlyName; }

    public String getModelName() { return modelName; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getModelNumber() { return modelNumber; }

    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }

    /** The service the device was found through: "Roku", "webOS TV", "DLNA" or "DIAL". */
    public String getServiceId() { return serviceId; }

    public void setServiceId(String serviceId) { this.serviceId = serviceId; }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    /** The service opened by connect(), or null before it. */
    public DeviceService getService() { return service; }

    public void addListener(ConnectableDeviceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Connects one service, the one made from this device. ConnectSDK's ConnectableDevice holds a
     * service per protocol found, connects each one that is not yet connected, and reports the
     * device ready only once all of them are.
     */
    public void connect() {
        if (service == null) service = DeviceService.create(this);
        if (service.isConnected()) {
            onServiceReady();
            return;
        }
        service.setPairingType(pairingType);
        service.connect();
    }

    public void disconnect() {
        if (service != null) service.disconnect();
    }

    public boolean isConnected() {
        return service != null && service.isConnected();
    }

    public void sendPairingKey(String pairingKey) {
        if (service != null) service.sendPairingKey(pairingKey);
    }

    public void onServiceReady() {
        post(l -> l.onDeviceReady(this));
    }

    public void onServiceDisconnected() {
        post(l -> l.onDeviceDisconnected(this));
    }

    public void onPairingRequired(DeviceService.PairingType type) {
        post(l -> l.onPairingRequired(this, service, type));
    }

    public void onConnectionFailed(ServiceCommandError error) {
        post(l -> l.onConnectionFailed(this, error));
    }

    private interface Call {
        void on(ConnectableDeviceListener listener);
    }

    private void post(Call call) {
        MAIN.post(() -> {
            for (ConnectableDeviceListener l : listeners) call.on(l);
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectableDevice)) return false;
        return Objects.equals(ipAddress, ((ConnectableDevice) o).ipAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(ipAddress);
    }

    @Override
    public String toString() {
        return friendlyName + " (" + ipAddress + ", " + serviceId + ")";
    }
}
