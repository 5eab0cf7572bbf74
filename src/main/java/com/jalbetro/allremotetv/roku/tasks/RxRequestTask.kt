package com.jalbetro.allremotetv.roku.tasks

import android.content.Context
import android.util.Log
import com.jalbetro.allremotetv.roku.utils.RokuRequestTypes
import com.jaku.core.JakuRequest
import java.util.concurrent.Callable

/**
 * Sends a Roku request when called (on an IO thread). It never throws: subscribers pass no error
 * handler, so a TV that is off or unreachable gives false instead of a crash.
 */
@Suppress("UNUSED_PARAMETER")
class RxRequestTask(
    context: Context,
    private val request: JakuRequest,
    private val type: RokuRequestTypes
) : Callable<Any?> {
    override fun call(): Any? = try {
        when (type) {
            RokuRequestTypes.keypress -> request.send() in 200..299
        }
    } catch (e: Exception) {
        Log.w("RxRequestTask", "Roku request failed", e)
        false
    }
}
