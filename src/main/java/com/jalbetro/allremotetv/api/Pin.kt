package com.jalbetro.allremotetv.api

/** Body of the Fire TV pin/verify request. */
data class Pin(val pin: String)
