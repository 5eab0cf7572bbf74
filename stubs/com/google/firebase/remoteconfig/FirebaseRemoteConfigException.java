/** Stand-in for Firebase Remote Config: an error of the real-time updates. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
