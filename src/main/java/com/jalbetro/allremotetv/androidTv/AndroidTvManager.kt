package com.jalbetro.allremotetv.androidTv

import android.content.Context
import com.github.kunal52.AndroidRemoteTv
import com.github.kunal52.remote.Remotemessage

/** Holds the one Android TV remote connection of the app. */
object AndroidTvManager {
    var androidRemoteTv: AndroidRemoteTv? = null

    /** Ends the previous connection and makes a new, unconnected one. */
    fun initAndroidRemote(context: Context) {
        androidRemoteTv?.abort()
        androidRemoteTv = AndroidRemoteTv(context.applicationContext)
    }

    /** Sends a short press in the background; nothing happens without a connection. */
    fun sendKey(code: Remotemessage.RemoteKeyCode) {
        androidRemoteTv?.sendCommand(code, Remotemessage.RemoteDirection.SHORT)
    }
}
