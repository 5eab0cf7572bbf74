package com.jalbetro.allremotetv.cast.interfaces

/** Told by CastManager when the held TV becomes ready or is disconnected. */
interface CastListener {
    fun isConnected()
    fun isDisconnected()
}
