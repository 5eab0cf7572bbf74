package com.jalbetro.allremotetv.api

/** An app installed on the Fire TV. */
data class App(val appId: String = "", val iconArtSmallUri: String = "", val name: String = "")
