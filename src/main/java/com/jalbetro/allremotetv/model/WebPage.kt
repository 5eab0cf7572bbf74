package com.jalbetro.allremotetv.model

import androidx.annotation.DrawableRes

/** A shortcut tile on the browser's home panel. */
data class WebPage(val name: String, val url: String, @DrawableRes val iconId: Int)
