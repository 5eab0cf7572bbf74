package com.jalbetro.allremotetv.model

/** A saved TV as shown on the home cards; tvType is one of the TVType constants. */
data class Remote(val name: String, val tvType: String)
