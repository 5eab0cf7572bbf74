/*
 * Singleton lifecycle observer: registerLifecycle adds it to a given Lifecycle, and its ON_CREATE
 * handler then runs on that owner's create event.
 */
package com.jalbetro.allremotetv.sony

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

object LifecycleHelper : LifecycleObserver {
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this@LifecycleHelper)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreateActivity() {

    }
}
