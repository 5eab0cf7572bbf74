package com.jalbetro.allremotetv.utils

import android.content.Context
import android.view.View

// Plain forms of the View and Context extensions in Extensions.kt. They live in their own file
// because the same JVM signatures there would clash with the extensions.

fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

fun logEvent(context: Context, eventName: String, type: String = "", value: String = "") =
    context.logEvent(eventName, type, value)
