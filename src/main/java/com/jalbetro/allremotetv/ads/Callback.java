package com.jalbetro.allremotetv.ads;

/**
 * What an ad flow runs when it is done (ad closed, failed or skipped), so the caller can go on.
 */
public interface Callback {
    void callback();
}
