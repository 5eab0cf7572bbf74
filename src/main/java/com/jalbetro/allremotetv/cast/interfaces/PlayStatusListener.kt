package com.jalbetro.allremotetv.cast.interfaces

/** Play state of the media cast by CastManager, on the main thread; positions in ms. */
interface PlayStatusListener {
    fun onPlayStatusChanged(status: Int)
    fun onPositionChanged(position: Long)
    fun onTotalDurationObtained(duration: Long)
    fun onSuccessSeek()
}
