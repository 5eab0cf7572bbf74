/** Stand-in for Realm Java: store options (the stand-in has a single store and needs none). */
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
