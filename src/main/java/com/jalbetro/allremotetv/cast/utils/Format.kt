package com.jalbetro.allremotetv.cast.utils

import java.util.Locale

object Format {
    /** A time in ms as "mm:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun time(ms: Long): String {
        val seconds = (ms / 1000).coerceAtLeast(0)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
