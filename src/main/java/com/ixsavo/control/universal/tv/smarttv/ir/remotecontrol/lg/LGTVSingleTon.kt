/*
 * Keeps one LGTV, built from the first Context passed to getInstance and reused by later calls.
 */
package com.ixsavo.control.universal.tv.smarttv.ir.remotecontrol.lg

import android.content.Context
import com.jalbetro.allremotetv.lg.LGTV

object LGTVSingleTon {
    var lgtv: LGTV? = null

    fun getInstance(base: Context): LGTV {
        // While lgtv is set, later Context arguments are ignored; setting lgtv to null forces a
        // rebuild.
        if (lgtv == null)
            lgtv = LGTV(base)
        return lgtv!!
    }

}
