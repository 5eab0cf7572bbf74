/*
 * Holds one language option: an image resource, a display name and a key string.
 */
package com.jalbetro.allremotetv.model

import androidx.annotation.DrawableRes

data class Language(@DrawableRes val img: Int, val name: String, val key: String)
