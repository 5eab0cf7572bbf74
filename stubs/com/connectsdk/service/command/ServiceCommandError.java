/** Stand-in for ConnectSDK's ServiceCommandError: the error a connection or discovery reports. */
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
