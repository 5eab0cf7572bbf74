/**
 * Stand-in for ConnectSDK's DeviceService: the connection to one TV. This base form needs no
 * pairing (Roku ECP, DIAL, DLNA: the app's own protocols do the rest) and is ready at once;
 * {@link WebOSTVService} pairs an LG TV.
 */
package com.connectsdk.service;

import com.connectsdk.device.ConnectableDevice;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    protected final ConnectableDevice device;
    protected PairingType pairingType = PairingType.NONE;
    protected volatile boolean connected;

    public DeviceService(ConnectableDevice device) {
        this.device = device;
    }

    /** The service that fits the device's serviceId. */
    public static DeviceService create(ConnectableDevice device) {
        String id = device.getServiceId();
        if (id != null && (id.contains(WebOSTVService.ID))) return new WebOSTVService(device);
        return new DeviceService(device);
    }

    public ConnectableDevice getDevice() { return device; }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public boolean isConnected() { return connected; }

    public void connect() {
        connected = true;
        device.onServiceReady();
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        device.onServiceDisconnected();
    }

    public void sendPairingKey(String pairingKey) {
    }
}
