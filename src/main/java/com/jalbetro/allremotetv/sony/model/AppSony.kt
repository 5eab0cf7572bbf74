package com.jalbetro.allremotetv.sony.model

/** An app of a Sony TV: its title and icon URL. */
data class AppSony(val title: String, val icon: String)
