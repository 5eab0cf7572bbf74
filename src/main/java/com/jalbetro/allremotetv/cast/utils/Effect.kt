package com.jalbetro.allremotetv.cast.utils

import android.view.View

object Effect {
    /** Fades the view out over durationMs, then leaves it GONE (with its alpha restored). */
    @JvmStatic
    fun disappear(view: View, durationMs: Int) {
        view.animate().alpha(0f).setDuration(durationMs.toLong()).withEndAction {
            view.visibility = View.GONE
            view.alpha = 1f
        }.start()
    }
}
