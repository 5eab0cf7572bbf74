/** Stand-in for the com.github.kunal52 Android TV remote library: its connection callbacks (any thread). */
package com.github.kunal52;

public interface AndroidTvListener {
    void onSessionCreated();

    void onSecretRequested();

    void onPaired();

    void onConnectingToRemote();

    void onConnected();

    void onDisconnect();

    void onError(String error);
}
